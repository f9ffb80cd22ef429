/*
 * Fixes name, flag URL and server list at construction; expanded is the only field that changes
 * afterwards and starts false as a Java boolean field.
 */
package com.selrabex.jimbo2023.app.dto;

import java.util.List;

/** One country of an operator, with its flag and its servers. It starts collapsed in the list. */
public final class LocationModel {
    private final String name;
    private final String flagUrl;
    /**
     * Stored as passed, not copied, so changes the caller makes to the list show through
     * getServers.
     */
    private final List<ServerModel> servers;
    private boolean expanded;

    public LocationModel(String name, String flagUrl, List<ServerModel> servers) {
        this.name = name;
        this.flagUrl = flagUrl;
        this.servers = servers;
    }

    public String getName() {
        return this.name;
    }

    public String getFlagUrl() {
        return this.flagUrl;
    }

    public List<ServerModel> getServers() {
        return this.servers;
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * The only setter; name, flag and list never change after construction.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}

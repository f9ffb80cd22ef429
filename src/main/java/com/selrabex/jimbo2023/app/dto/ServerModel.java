/*
 * Name and ping text are fixed at construction; selected starts false and changes only through
 * setSelected.
 */
package com.selrabex.jimbo2023.app.dto;

/** One server of a location. The ping is kept as the text shown, and it starts unselected. */
public final class ServerModel {
    private final String name;
    /**
     * Kept as text, so nothing here compares or sorts servers by ping value.
     */
    private final String ping;
    private boolean selected;

    public ServerModel(String name, String ping) {
        this.name = name;
        this.ping = ping;
    }

    public String getName() {
        return this.name;
    }

    public String getPing() {
        return this.ping;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

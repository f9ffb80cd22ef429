/*
 * Wraps the country list as given; getCountries returns that same list, so a change to it is seen
 * by every holder.
 */
package com.selrabex.jimbo2023.app.dto;

import java.util.List;

/** One operator and the countries it serves. */
public final class OperatorModel {
    private final List<LocationModel> countries;

    public OperatorModel(List<LocationModel> countries) {
        this.countries = countries;
    }

    public List<LocationModel> getCountries() {
        return this.countries;
    }
}

/*
 * Immutable section with id, code and name strings and a list of IxlaLorModelItem entries, with a
 * static copy that swaps the items and value-based equals and hashCode.
 */
package com.milaren.asp.bean;

import java.util.List;
import java.util.Objects;

public final class RaceSection {
    private final String id;
    private final String code;
    private final String name;
    /**
     * Stored and returned as given, not copied; callers that change the list change this section's
     * equality.
     */
    private final List<IxlaLorModelItem> items;

    public RaceSection(String id, String code, String name, List<IxlaLorModelItem> items) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.items = items;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getId() {
        return this.id;
    }

    public final List<IxlaLorModelItem> getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    // Copy of the section with the given items
    public static RaceSection copy(RaceSection section, List<IxlaLorModelItem> items) {
        // id, code and name carry over unchanged, so the result equals the source only when the
        // new items list equals the old one.
        String id = section.id;
        String code = section.code;
        String name = section.name;
        return new RaceSection(id, code, name, items);
    }

    @Override
    public final String toString() {
        // The label text reads IxlaLorRaceSection, not the class name.
        return "IxlaLorRaceSection(id=" + this.id + ", code=" + this.code + ", name=" + this.name + ", items=" + this.items + ")";
    }

    @Override
    public final int hashCode() {
        // Mixes id, code, name and items in that order with multiplier 31; a null field makes this
        // throw.
        int result = this.id.hashCode();
        result = result * 31 + this.code.hashCode();
        result = result * 31 + this.name.hashCode();
        return result * 31 + this.items.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RaceSection)) {
            return false;
        }
        RaceSection raceSection = (RaceSection) other;
        if (!Objects.equals(this.id, raceSection.id)) {
            return false;
        }
        if (!Objects.equals(this.code, raceSection.code)) {
            return false;
        }
        if (!Objects.equals(this.name, raceSection.name)) {
            return false;
        }
        // List equality is element by element and order-sensitive.
        if (!Objects.equals(this.items, raceSection.items)) {
            return false;
        }
        return true;
    }
}

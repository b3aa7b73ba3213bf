// Stand-in for Cling's org.fourthline.cling.support.model.BrowseFlag; toString gives the protocol value.
package org.fourthline.cling.support.model;

public enum BrowseFlag {
    DIRECT_CHILDREN("BrowseDirectChildren"), METADATA("BrowseMetadata");

    private final String value;

    BrowseFlag(String value) { this.value = value; }

    @Override public String toString() { return value; }
}

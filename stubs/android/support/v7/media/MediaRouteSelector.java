// Stand-in for support mediarouter-v7's MediaRouteSelector; not served: holds nothing, no routes are ever discovered.
package android.support.v7.media;

public final class MediaRouteSelector {
    public static final class Builder {
        /**
         * Drops the category; the library's builder collects it.
         */
        public Builder addControlCategory(String category) { return this; }
        public MediaRouteSelector build() { return new MediaRouteSelector(); }
    }
}

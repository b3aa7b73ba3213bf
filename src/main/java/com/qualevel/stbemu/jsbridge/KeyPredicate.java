package com.qualevel.stbemu.jsbridge;

/**
 * Predicate bound to one key; each raw String is tested with it by matchesCommand.
 */
final class KeyPredicate implements com.b.a.a.e_2 {
    private final String key;

    private KeyPredicate(String key) {
        this.key = key;
    }

    public static com.b.a.a.e_2 of(String key) {
        return new KeyPredicate(key);
    }

    @Override
    public boolean a(Object raw) {
        return StbJavascriptApi.matchesCommand(key, (String) raw);
    }
}

// Stand-in for Minecraft's Text: a literal, or a translation from LANGUAGE (else its key) with %s filled in.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;

    private class_2561(String text) {
        this.text = text;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public static class_2561 method_43471(String key) {
        return method_43469(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(String.format(LANGUAGE.getOrDefault(key, key), args));
    }

    /**
     * Ignores the formatting and returns itself, where the game returns styled text.
     */
    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}

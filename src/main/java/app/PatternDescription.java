/*
 * Wraps a single regular-expression string in a final field.
 */
package app;

/**
 * A regular expression for RegexMatcher.
 */
public class PatternDescription {
    public final String pattern;

    public PatternDescription(String pattern) {
        this.pattern = pattern;
    }
}

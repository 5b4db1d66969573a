package app.regex;

import app.PatternDescription;

import java.util.regex.Matcher;

public final class RegexMatcher {
    public final PatternCache cache = new PatternCache(100);

    public boolean matches(CharSequence text, PatternDescription patternObj, boolean emptyValue) {
        final String pattern = patternObj.pattern;

        // An empty pattern never matches, whatever the text or emptyValue.
        if(pattern.length() == 0)
            return false;

        Matcher matcher = cache.getPattern(pattern).matcher(text);
        // With emptyValue true, a matching prefix is enough; with false, the whole text must
        // match.
        if(matcher.lookingAt())
            return matcher.matches() || emptyValue;
        else
            return false;
    }
}

package app.regex;

import app.PatternDescription;

import java.util.regex.Matcher;

public final class RegexMatcher {
    public final PatternCache cache = new PatternCache(100);

    public boolean matches(CharSequence text, PatternDescription patternObj, boolean allowPrefix) {
        final String pattern = patternObj.pattern;

        // An empty pattern never matches, whatever the text or allowPrefix.
        if(pattern.length() == 0)
            return false;

        Matcher matcher = cache.getPattern(pattern).matcher(text);
        // With allowPrefix true, a matching prefix is enough; with false, the whole text must
        // match.
        if(matcher.lookingAt())
            return matcher.matches() || allowPrefix;
        else
            return false;
    }
}

/*
 * Splits a URI string with a regular expression into scheme, authority, path, query and fragment.
 * build then puts it back together, optionally percent-encoding the query and fragment through
 * NetUtils.urlEncode.
 */
package com.qualevel.stbemu.net;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UriParser {
    // Splits a URI into scheme, authority, path, query and fragment groups
    private static final Pattern PATTERN = Pattern.compile("^(?:([^:/?#]+):)?(?://([^/?#]*))?([^?#]*)(\\?([^#]*))?(#(.*))?");
    private String source;
    private String scheme;
    private String authority;
    private String path;
    private String query;
    private String fragment;

    public UriParser(String url) throws IllegalArgumentException {
        Matcher m = PATTERN.matcher(url);
        if (!m.find()) throw new IllegalArgumentException();

        source = m.group(0);
        scheme = m.group(1);
        authority = m.group(2);
        path = m.group(3);
        query = m.group(5);
        fragment = m.group(7);
    }

    public String build(boolean encodeQueryString) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();

        if (getScheme() != null && !getScheme().isEmpty())
            sb.append(getScheme()).append("://");
        if (authority != null) sb.append(authority);
        if (path != null) sb.append(path);
        // With encoding on, = and & survive urlEncode, so q=a b is written as ?q=a%20b.
        if (getQuery(encodeQueryString) != null) sb.append("?").append(getQuery(encodeQueryString));
        if (getFragment(encodeQueryString) != null)
            sb.append("#").append(getFragment(encodeQueryString));

        return sb.toString();
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getQuery(boolean encode) throws UnsupportedEncodingException {
        return encode
                ? NetUtils.urlEncode(query)
                : this.query;
    }

    public String getFragment(boolean encode) throws UnsupportedEncodingException {
        return encode
                ? NetUtils.urlEncode(this.fragment)
                : this.fragment;
    }
}

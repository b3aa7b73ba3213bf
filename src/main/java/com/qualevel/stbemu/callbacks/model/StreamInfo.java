/*
 * Mutable description of the stream being played: title, author, subtitle, logo, URL, protocol,
 * id, index and timing values, written through setters and read back as observable values of type
 * h_2. Several fields are write-only here, and the default methods give other names to the
 * observable URL, duration and protocol.
 */
package com.qualevel.stbemu.callbacks.model;

import com.b.a.h_2;

import java.net.URI;

public interface StreamInfo {

    void setDuration(Long duration);

    void setAuthor(String author);

    void setUri(URI uri);

    void setStart(Long positionMS);

    void setTitle(String title);

    void setEnd(Long end);

    void setRate(Long rate);

    int getIndex();

    h_2<String> observeSubtitle();

    void setIndex(int index);

    h_2<String> observeAuthor();

    h_2<Long> observeDuration();

    h_2<String> observeLogo();

    void setOffset(Long positionMS);

    void setSubtitle(String subtitle);

    void setLogo(String logo);

    void reset();

    void setId(Long id);

    h_2<Long> observeId();

    void setVolume(Long volume);

    h_2<String> observeTitle();

    void setUrl(String url);

    h_2<String> observeUrl();

    void setProtocol(String protocol);

    h_2<String> observeProtocol();

    // The names the players call.

    default h_2<String> getUrl() {
        // getUrl, getStreamUrl and getStreamInfo all return the same object that observeUrl
        // returns.
        return observeUrl();
    }

    default h_2<String> getStreamUrl() {
        return observeUrl();
    }

    default h_2<String> getStreamInfo() {
        return observeUrl();
    }

    /**
     * Where playback starts, in ms (set with setVolume).
     */
    default h_2<Long> getStartPosition() {
        return observeDuration();
    }

    default String getExtras() {
        // String.valueOf turns a null result into the text "null", so this method never returns
        // null.
        return String.valueOf(observeProtocol().c(null));
    }
}

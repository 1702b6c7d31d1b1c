package com.tools.app.mvi;

/** A drama of the app's own server. */
public record CustomDrama(long id, String title, String coverImage, boolean isFinished, int totalEpisodes) {
}

/*
 * Collects optional search parameters through chained setters and turns them into a REST search
 * URL by appending one path segment of the form /name-value for each parameter that was set. Unset
 * parameters stay null and are skipped, a repeated setter call keeps only the last value, and
 * build() emits segments in a fixed order whatever order the setters were called in. Only the
 * query value is URL-encoded; the other values are stored as given.
 */
package com.quararia.opensubtitlesandroid

import java.net.URLEncoder

/**
 * Create Opensubtitles.org API urls
 */
class OpenSubtitlesUrlBuilder(private val basePath: String = "https://rest.opensubtitles.org/search") {

    private var query: String? = null

    private var subLanguageId: String? = null

    private var imdbId: String? = null

    private var tag: String? = null

    private var movieByteSize: Long? = null

    private var movieHash: String? = null

    private var season: Int? = null

    private var episode: Int? = null

    fun episode(episode: Int): OpenSubtitlesUrlBuilder {
        this.episode = episode

        return this
    }

    fun imdbId(imdbId: Long): OpenSubtitlesUrlBuilder {
        // IMDb ids are zero-padded to seven digits
        val imdbIdString = String.format("%07d", imdbId)

        this.imdbId = imdbIdString

        return this
    }

    fun movieByteSize(movieByteSize: Long): OpenSubtitlesUrlBuilder {
        this.movieByteSize = movieByteSize

        return this
    }

    fun movieHash(movieHash: String): OpenSubtitlesUrlBuilder {
        this.movieHash = movieHash

        return this
    }

    fun query(query: String): OpenSubtitlesUrlBuilder {
        // Form encoding turns spaces into '+' rather than %20, so "the office" is stored as
        // "the+office".
        this.query = URLEncoder.encode(query, "utf-8")

        return this
    }

    fun season(season: Int): OpenSubtitlesUrlBuilder {
        this.season = season

        return this
    }

    fun subLanguageId(subLanguageId: String): OpenSubtitlesUrlBuilder {
        this.subLanguageId = subLanguageId

        return this
    }

    fun tag(tag: String): OpenSubtitlesUrlBuilder {
        this.tag = tag

        return this
    }

    /**
     * Example: season(1), episode(2) and query("the office") give
     * basePath/episode-2/query-the+office/season-1, since episode is appended before query and
     * season. With nothing set, basePath is returned unchanged.
     */
    fun build(): String {
        var agregatePath = this.basePath

        this.episode?.let { agregatePath = buildPath(agregatePath, "episode", it) }
        this.imdbId?.let { agregatePath = buildPath(agregatePath, "imdbid", it) }
        this.movieByteSize?.let { agregatePath = buildPath(agregatePath, "moviebytesize", it) }
        this.movieHash?.let { agregatePath = buildPath(agregatePath, "moviehash", it) }
        this.query?.let { agregatePath = buildPath(agregatePath, "query", it) }
        this.season?.let { agregatePath = buildPath(agregatePath, "season", it) }
        this.subLanguageId?.let { agregatePath = buildPath(agregatePath, "sublanguageid", it) }
        this.tag?.let { agregatePath = buildPath(agregatePath, "tag", it) }

        return agregatePath
    }

    companion object {
        private fun buildPath(agregatePath: String, type: String, value: Any): String {
            return "$agregatePath/$type-$value"
        }
    }
}

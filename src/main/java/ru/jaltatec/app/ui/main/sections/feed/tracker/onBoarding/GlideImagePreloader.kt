package ru.jaltatec.app.ui.main.sections.feed.tracker.onBoarding

import android.content.Context
import com.bumptech.glide.Glide
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Downloads images into Glide's cache ahead of time, so a screen that shows them later does not
 * wait for the network.
 */
class GlideImagePreloader(private val applicationContext: Context) {

    /**
     * Completes when every image is in the cache; fails when any of them cannot be loaded.
     */
    fun preload(urls: List<String>): Completable =
        Completable.merge(
            urls.map { url ->
                Completable.fromFuture(
                    Glide.with(applicationContext).downloadOnly().load(url).submit()
                ).subscribeOn(Schedulers.io())
            }
        )
}

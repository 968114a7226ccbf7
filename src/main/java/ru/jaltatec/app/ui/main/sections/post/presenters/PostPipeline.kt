package ru.jaltatec.app.ui.main.sections.post.presenters

import io.reactivex.subjects.PublishSubject
import ru.jaltatec.core.networking.responses.Post

/**
 * App-wide channel for changed posts: the post details screen publishes a post whose state
 * changed (read, commented, liked), the feed updates its copy.
 */
class PostPipeline {

    val postSubject: PublishSubject<Post> = PublishSubject.create()

    fun publishPost(post: Post) {
        postSubject.onNext(post)
    }
}

package com.zenravel.customer

import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewManagerFactory

object RequestReview {

    fun launchInAppReview(activity: ComponentActivity) {
        val manager = ReviewManagerFactory.create(activity)
        val reviewInfoTask = manager.requestReviewFlow()
        // If fetching review info fails, nothing is shown and no error is reported. Even on
        // success, Play may decline to show the dialog.
        reviewInfoTask.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The result of the review flow is ignored; the app flow continues either way.
                }
            }
        }
    }
}

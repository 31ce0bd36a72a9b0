/*
 * Store stand-ins (Robolectric shadows): the Play Store's in-app update and in-app review, which
 * need the Play Store app. The factories hand out the Play libraries' own fakes: no update is
 * available unless a test sets one on [ShadowAppUpdateManagerFactory.fake]; the review flow
 * completes.
 */
package stubs.shadows

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(AppUpdateManagerFactory::class)
class ShadowAppUpdateManagerFactory {
    companion object {
        private var current: FakeAppUpdateManager? = null

        /** The Play Store's update state for this test (the app's AppUpdateManager uses the same one). */
        fun fake(context: Context): FakeAppUpdateManager =
            current ?: FakeAppUpdateManager(context.applicationContext).also { current = it }

        @Implementation
        @JvmStatic
        fun create(context: Context): AppUpdateManager = fake(context)

        @Resetter
        @JvmStatic
        fun reset() {
            current = null
        }
    }
}

@Implements(ReviewManagerFactory::class)
class ShadowReviewManagerFactory {
    companion object {
        @Implementation
        @JvmStatic
        fun create(context: Context): ReviewManager = FakeReviewManager(context)
    }
}

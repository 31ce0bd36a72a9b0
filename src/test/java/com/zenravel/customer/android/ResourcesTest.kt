/*
 * Checks under Robolectric, with a bare Application, that the compiled resources answer at the ids
 * the R classes name: a string at its pinned id, a plural formatted with its count, a font, and a
 * drawable's entry name.
 */
package com.zenravel.customer.android

import android.app.Application
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The resource apk linked by aapt answers at the ids hand-written in R.java. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun stringsPluralsAndFontsResolveAtTheirRJavaIds() {
        // The id literal is compared first, so a renumbered resource table fails here rather than
        // in the lookups below.
        assertEquals(0x7f120052, R.string.country_code_Pakistan)
        assertEquals("+92", context.getString(R.string.country_code_Pakistan))
        assertEquals("3 items", context.resources.getQuantityString(R.plurals.checkout_itemcount, 3, 3))
        assertNotNull(ResourcesCompat.getFont(context, R.font.quicksand_bold))
        assertEquals("sidemenu_logo", context.resources.getResourceEntryName(com.zenravel.customer.R.drawable.sidemenu_logo))
    }
}

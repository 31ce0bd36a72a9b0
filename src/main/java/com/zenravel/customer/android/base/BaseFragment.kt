/*
 * An open Fragment subclass that adds no behaviour of its own.
 */
package com.zenravel.customer.android.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()

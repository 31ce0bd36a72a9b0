/*
 * Marker interface with no members, so Domain.fromDTO accepts any implementing class.
 */
package com.zenravel.customer.data.remote.base.mappers

interface Dto

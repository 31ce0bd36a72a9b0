package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.catalogueproducts.CustomizeOption

import ir.kaaveh.sdpcompose.getSsp

class ProductDetailOptionRowContent(
    private val constraintScope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val customizeOption: CustomizeOption?,
    private val isChecked: MutableState<Boolean>,
    private val viewModel: ProductDetailViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        if ((flags and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val helpersHashCode = constraintScope.helpersHashCode
            constraintScope.reset()
            val scope = constraintScope
            val dirty = changed shr 3 and 0x70 or 8
            val scopeDirty = if ((dirty and 0xe) == 0) dirty or (if (composer.changed(scope)) 4 else 2) else dirty
            if ((scopeDirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val references = scope.createRefs()
                val rowRef = references.component1()
                val priceRef = references.component2()
                val rowModifier = with(scope) {
                    Modifier.constrainAs(rowRef, ProductDetailScreenProductDetailScreenUiClosure1x1x2x1x2x1x1x2x1)
                }

                // Row holding the checkbox and the option name
                composer.startReplaceableGroup(693286680)
                sourceInformation(composer, "CC(Row)P(2,1,3)78@3913L58,79@3976L130:Row.kt#2w3rfo")
                val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                sourceInformation(
                    composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh"
                )
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val density = composer.consume(LocalDensity)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val layoutDirection = composer.consume(LocalLayoutDirection)
                sourceInformationMarkerEnd(composer)
                sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp")
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                sourceInformationMarkerEnd(composer)
                val constructor = ComposeUiNode.Constructor
                val skippableContent = materializerOf(rowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting)
                    composer.createNode(constructor)
                else
                    composer.useNode()

                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(density, ComposeUiNode.SetDensity)
                updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                skippableContent.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                sourceInformationMarkerStart(composer, -326682283, "C80@4021L9:Row.kt#2w3rfo")
                val rowScope: RowScope = RowScopeInstance
                Checkbox(
                    isChecked.value,
                    ProductDetailScreenProductDetailScreenUiClosure1x1x2x1x2x1x1x2x2x1(
                        isChecked,
                        viewModel,
                        customizeOption
                    ),
                    null,
                    false,
                    null,
                    null,
                    composer,
                    0,
                    60
                )
                val nameModifier = with(rowScope) { Modifier.align(Alignment.CenterVertically) }
                val name = customizeOption?.name ?: ""
                Text(
                    name,
                    nameModifier,
                    Color.Black,
                    getSsp(12, composer, 6),
                    null,
                    FontWeight.Normal,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    byte_Typography.body1,
                    composer,
                    196992,
                    0,
                    32720
                )
                sourceInformationMarkerEnd(composer)
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                val priceModifier = with(scope) {
                    Modifier.constrainAs(priceRef, ProductDetailScreenProductDetailScreenUiClosure1x1x2x1x2x1x1x2x3)
                }
                val price = customizeOption?.price!!
                val priceText = if (price > 0.0) {
                    Utils.getAmountWithCurrencyName(customizeOption.price ?: 0.0)
                } else {
                    "Free"
                }
                Text(
                    priceText,
                    priceModifier,
                    Color.Black,
                    getSsp(12, composer, 6),
                    null,
                    FontWeight.SemiBold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    byte_Typography.body1,
                    composer,
                    196992,
                    0,
                    32720
                )
            }
            if (constraintScope.helpersHashCode != helpersHashCode) onHelpersChanged()
        }
    }

}

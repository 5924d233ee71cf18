/*
 * Shows the app's purchase screen in Compose and keeps it in step with the shared PurchaseManager.
 * onCreate takes the manager, seeds the purchased flag and sets the content, and only then
 * registers the activity as a listener; onDestroy unregisters it. The screen reads three
 * MutableState fields, so any write to them from onConnected or from PurchaseListener2 recomposes
 * it. onConnected refreshes the flag and asks only for the product details still missing. A tap on
 * an enabled offer hands its ProductInfo to launchPurchaseFlow.
 */
package com.ss.folderinfolder

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ScreenLambdas
import unnamed.LifecycleListener
import unnamed.ProductInfo
import unnamed.PurchaseListener2
import unnamed.PurchaseManager
import unnamed.Composer
import unnamed.ImageVectorValue

/**
 * The purchase screen: the yearly subscription and the lifetime product with their prices from the
 * billing service. Choosing one starts its purchase flow. Once the billing service has verified a
 * purchase (PurchaseManager.isPurchased(), heard through the listener) the screen shows it instead
 * of the offers.
 */
class PurchaseActivity : ComponentActivity(), LifecycleListener {

    companion object {
        // PurchaseListener2 (and the decompiled header, ScreenLambdas) read it only to have the
        // class initialized; the value itself is not used.
        const val INITIAL_VALUE: Int = 0
    }

    // Details of the yearly subscription and of the lifetime product; null until the billing
    // service answers (PurchaseListener2 sets them).
    @JvmField
    val yearlyDetails: MutableState<ProductInfo?> = mutableStateOf(null)

    @JvmField
    val lifetimeDetails: MutableState<ProductInfo?> = mutableStateOf(null)

    // Whether the billing service has verified a purchase (PurchaseManager.isPurchased()).
    private val purchased: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Assigned first in onCreate, and purchase, onDestroy and the listener calls all rely on it
     * being set by then.
     */
    private lateinit var manager: PurchaseManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        manager = PurchaseManager.getInstance(this)
        // Read before setContent, so the first composition already shows the header rather than
        // the offers when a purchase is known.
        purchased.value = manager.isPurchased()
        setContent {
            MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    PurchaseScreen()
                }
            }
        }
        // Connects to the billing service; onConnected follows once it is ready.
        manager.addListener(this)
    }

    override fun onDestroy() {
        // Undoes the addListener from onCreate before the activity goes away, so the manager keeps
        // no listener that points at it.
        manager.removeListener(this)
        super.onDestroy()
    }

    // Called after each connection or verification: the purchase state may have changed, and the
    // product details can be asked for once the service is ready.
    override fun onConnected(item: PurchaseManager) {
        purchased.value = item.isPurchased()
        // Nothing in this class sets the details back to null, so a product that has answered is
        // never asked for again. A reconnect repeats only the queries that are still unanswered.
        if (yearlyDetails.value == null) {
            // Each query gets its own PurchaseListener2, built with this activity and a different
            // byte: 0 here and 1 for the second query.
            item.queryProductDetails(PurchaseListener2(this, 0.toByte()))
        }
        if (lifetimeDetails.value == null) {
            item.queryProductDetails(PurchaseListener2(this, 1.toByte()))
        }
    }

    /**
     * Nothing is cleared on detach, so the last purchase flag and details stay on screen.
     */
    override fun onDetached(item: PurchaseManager) {
    }

    // Starts the purchase flow of the chosen product. The result reaches the listener.
    private fun purchase(details: ProductInfo) {
        manager.launchPurchaseFlow(this, details)
    }

    @Composable
    private fun PurchaseScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Reading the state's value here subscribes the composition, so a later flip in
            // onConnected swaps the offers for the header with no further code.
            if (purchased.value) {
                // the header (ScreenLambdas's default kind): message, image, title, subtitle
                ScreenLambdas(stringResource(R.string.purchase_thanks), ImageVectorValue(Icons.Filled.CheckCircle),
                    stringResource(R.string.app_name), stringResource(R.string.purchased), 4.toByte())
                    .compose(Composer.of(currentComposer), 0)
            } else {
                // Passing .value rather than the state means each card recomposes when its details
                // arrive.
                Offer(yearlyDetails.value, Icons.Filled.DateRange, stringResource(R.string.purchase_yearly))
                Offer(lifetimeDetails.value, Icons.Filled.Star, stringResource(R.string.purchase_lifetime))
            }
        }
    }

    // One offer: a card showing the product and its price; tapping it starts the purchase flow. It
    // can't be chosen before the billing service has given its details.
    @Composable
    private fun Offer(details: ProductInfo?, image: ImageVector, defaultTitle: String) {
        Card(
            onClick = { if (details != null) purchase(details) },
            enabled = details != null,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Missing details give an empty description and price. The title falls back to
            // defaultTitle when it is absent or empty, so a service title of "" shows the
            // purchase_yearly or purchase_lifetime string instead.
            ScreenLambdas(details?.description.orEmpty(), ImageVectorValue(image),
                details?.title?.takeIf { it.isNotEmpty() } ?: defaultTitle, details?.price.orEmpty(), 4.toByte())
                .compose(Composer.of(currentComposer), 0)
        }
    }
}

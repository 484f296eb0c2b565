/*
 * Handles the one-time in-app purchase that removes ads, using the Play Billing client.
 * startConnection has to come first: once setup succeeds, it caches the product details for the
 * remove-ads SKU and re-grants any existing acknowledged purchase. launchPurchaseFlow uses those
 * cached details, and results return through onPurchasesUpdated, which grants the purchase to
 * AdController, acknowledges it and reports on purchaseSubject. AdController must already be
 * initialized, because granting goes through its getInstance.
 */
package app.controllers;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingController {
    private static BillingController instance;
    private final PublishSubject<Boolean> purchaseSubject;
    private final BillingClient billingClient;
    private final List<SkuDetails> skuDetails;
    /**
     * The product id used in the details query, in launching the flow and in granting.
     */
    private final String removeAdsSku = "remove_advertising";

    private BillingController(Context context) {
        skuDetails = new ArrayList<>();
        purchaseSubject = PublishSubject.create();

        // This listener receives the result of every launched purchase flow.
        billingClient = BillingClient.newBuilder(context).setListener(this::onPurchasesUpdated)
                .enablePendingPurchases().build();
    }

    public static void initialize(Context context) {
        // Unlike the other controllers, this one performs no null check on the context.
        if (instance == null)
            instance = new BillingController(context);
    }

    public static BillingController getInstance() {
        Objects.requireNonNull(instance, "Call before : init(key)");
        return instance;
    }

    private void grantRemoveAds(Purchase purchase) {
        final List<String> skus = purchase.getSkus();
        // Only the first SKU of a purchase is compared.
        if (removeAdsSku.equals(skus.get(0)))
            AdController.getInstance().setPurchased(true);
    }

    private void handlePurchase(Purchase purchase) {
        // Pending purchases, allowed by the builder, grant nothing until their state becomes
        // PURCHASED.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            grantRemoveAds(purchase);

            // Ads are removed before acknowledgement, and an acknowledgement is sent only for
            // purchases not yet acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                        this::onAcknowledged);
            }
        }
    }

    private void onAcknowledged(BillingResult billingResult) {
        // True is emitted only after a successful acknowledgement, so a purchase that was already
        // acknowledged emits nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
            purchaseSubject.onNext(true);
    }

    private void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, user cancellation included, or a null list goes to onError. After
        // onError the subject is terminated, and later onNext calls are dropped.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
            for (Purchase purchase : purchases)
                handlePurchase(purchase);
        else
            purchaseSubject.onError(new Throwable("onPurchasesUpdated() - Response code : " + billingResult.getResponseCode()));
    }

    private void onSkuDetailsQueried(BillingResult billingResult, List<SkuDetails> details) {
        // The result code is not checked and details are appended, so repeated connections can add
        // duplicates; launchPurchaseFlow takes the first match.
        if (details != null && details.size() > 0)
            skuDetails.addAll(details);
    }

    private void onExistingPurchasesQueried(BillingResult billingResult, List<Purchase> purchases) {
        // Only acknowledged purchases are re-granted on startup.
        for (Purchase purchase : purchases)
            if (purchase.isAcknowledged())
                grantRemoveAds(purchase);
    }

    private void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(removeAdsSku);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(),
                (result, list) -> onSkuDetailsQueried(result, list));
    }

    public void launchPurchaseFlow(Activity activity) {
        // If the details query has not returned yet, no item matches and no flow is launched.
        for (SkuDetails item : skuDetails) {
            if (removeAdsSku.equals(item.getSku())) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(item).build();
                billingClient.launchBillingFlow(activity, flowParams);
                break;
            }
        }
    }

    private void queryExistingPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this::onExistingPurchasesQueried);
    }

    public void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Queries run only after a successful setup; a disconnect does nothing, so another
                // startConnection is needed to reconnect.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails();
                    queryExistingPurchases();
                }
            }
        });
    }
}

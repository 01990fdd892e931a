// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service that
// is not rebuilt. It answers unpaid: every request is answered on the main thread through the
// registered observer, the store knows only the items a test adds with addItem, a purchase
// request never succeeds, and only a test's own call to grant marks an item as owned.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PurchasingManager {
	/** The one store user of this stand-in. */
	public static final String USER_ID = "local-user";

	private static final Map<String, Item> store = new HashMap<String, Item>();
	private static final Set<String> owned = new HashSet<String>();
	private static BasePurchasingObserver observer;
	private static int requests;

	private PurchasingManager() {
	}

	/** For tests only: the store offers this item at this price. */
	public static synchronized void addItem(String sku, String price) {
		store.put(sku, new Item(sku, price));
	}

	/** For tests only: the user owns this item from now on. */
	public static synchronized void grant(String sku) {
		owned.add(sku);
	}

	public static void registerObserver(final BasePurchasingObserver purchasingObserver) {
		observer = purchasingObserver;
		answer(new Runnable() {
			public void run() {
				// Always reports sandbox mode, unlike the real SDK, which passes false in
				// production.
				purchasingObserver.onSdkAvailable(true);
			}
		});
	}

	public static String initiateGetUserIdRequest() {
		final GetUserIdResponse response = new GetUserIdResponse(GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, USER_ID);
		return answer(new Runnable() {
			public void run() {
				observer.onGetUserIdResponse(response);
			}
		});
	}

	public static synchronized String initiateItemDataRequest(Set<String> skus) {
		Map<String, Item> known = new HashMap<String, Item>();
		for (String sku : skus) {
			if (store.containsKey(sku)) {
				known.put(sku, store.get(sku));
			}
		}
		final ItemDataResponse response = new ItemDataResponse(known);
		return answer(new Runnable() {
			public void run() {
				observer.onItemDataResponse(response);
			}
		});
	}

	public static synchronized String initiatePurchaseRequest(String sku) {
		final PurchaseResponse response = new PurchaseResponse(owned.contains(sku)
				? PurchaseResponse.PurchaseRequestStatus.ALREADY_ENTITLED
				: PurchaseResponse.PurchaseRequestStatus.FAILED);
		return answer(new Runnable() {
			public void run() {
				observer.onPurchaseResponse(response);
			}
		});
	}

	/**
	 * The offset is ignored and every owned item comes back each time, whereas the real service
	 * returns only updates after the given offset.
	 */
	public static synchronized String initiatePurchaseUpdatesRequest(Offset offset) {
		Set<Receipt> receipts = new HashSet<Receipt>();
		for (String sku : owned) {
			receipts.add(new Receipt(sku));
		}
		final PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(receipts);
		return answer(new Runnable() {
			public void run() {
				observer.onPurchaseUpdatesResponse(response);
			}
		});
	}

	private static synchronized String answer(Runnable delivery) {
		new Handler(Looper.getMainLooper()).post(delivery);
		return "request-" + (++requests);
	}
}

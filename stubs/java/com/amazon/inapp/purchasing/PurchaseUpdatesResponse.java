// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service:
// the receipts of the items the user owns.
package com.amazon.inapp.purchasing;

import java.util.Set;

public class PurchaseUpdatesResponse {
	public enum PurchaseUpdatesRequestStatus { SUCCESSFUL, FAILED }

	private final Set<Receipt> receipts;

	PurchaseUpdatesResponse(Set<Receipt> receipts) {
		this.receipts = receipts;
	}

	public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
		// Always SUCCESSFUL here; the real service can answer FAILED.
		return PurchaseUpdatesRequestStatus.SUCCESSFUL;
	}

	public Set<Receipt> getReceipts() {
		return receipts;
	}
}

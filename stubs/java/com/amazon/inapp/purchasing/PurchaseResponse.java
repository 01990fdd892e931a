// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {
	public enum PurchaseRequestStatus { SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED }

	private final PurchaseRequestStatus status;

	PurchaseResponse(PurchaseRequestStatus status) {
		this.status = status;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}

	/** The stand-in never sells, so no purchase response carries a receipt. */
	public Receipt getReceipt() {
		return null;
	}
}

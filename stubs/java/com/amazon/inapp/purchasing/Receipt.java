// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service:
// the proof that the user owns one item.
package com.amazon.inapp.purchasing;

public class Receipt {
	private final String sku;

	Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}

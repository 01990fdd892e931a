// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service:
// an item the store knows, with its price.
package com.amazon.inapp.purchasing;

public class Item {
	private final String price;

	/**
	 * Drops sku; Amazon's Item keeps it for getSku.
	 */
	Item(String sku, String price) {
		this.price = price;
	}

	public String getPrice() {
		return price;
	}
}

// Stand-in for Amazon in-app purchasing v1 (com.amazon.inapp.purchasing), a billing service:
// the items asked for that the store knows; the others are left out as unavailable.
package com.amazon.inapp.purchasing;

import java.util.Map;

public class ItemDataResponse {
	private final Map<String, Item> itemData;

	ItemDataResponse(Map<String, Item> itemData) {
		this.itemData = itemData;
	}

	public Map<String, Item> getItemData() {
		return itemData;
	}
}

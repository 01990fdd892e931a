package com.qualador.dreamphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amazon.inapp.purchasing.PurchasingManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import rsg.mailchimp.api.lists.ListMethods;
import scriptlayer.ScriptLayer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	@After
	public void close() {
		App.close();
	}

	@Test
	public void unpaidUserStaysUnpaidUntilATestGrantsAnItem() {
		Startup startup = App.launch();
		PurchasingManager.addItem("caller_pack", "$0.99");

		Functions.RefreshInAppPurchases(new String[] {"caller_pack", "unknown_pack"}, "void StoreReady()");
		App.run(50);
		assertTrue(ScriptLayer.functions().contains("void StoreReady()"));
		assertEquals("$0.99", Functions.PriceForProduct("caller_pack"));
		// A product the store does not know gets an empty price.
		assertEquals("", Functions.PriceForProduct("unknown_pack"));
		assertFalse(Functions.IsItemPurchased("caller_pack"));

		// Clearing the recorded script calls means the next check sees only what the purchase
		// caused.
		ScriptLayer.reset();
		Functions.BuyProduct("caller_pack", "void Bought()");
		App.run(50);
		assertTrue(ScriptLayer.functions().contains("void Bought()"));
		assertFalse(Functions.IsItemPurchased("caller_pack"));

		PurchasingManager.grant("caller_pack");
		Functions.RefreshInAppPurchases(new String[] {"caller_pack"}, "");
		App.run(50);
		assertTrue(Functions.IsItemPurchased("caller_pack"));
		String file = startup.getPackageName() + PurchasingManager.USER_ID;
		assertTrue(startup.getSharedPreferences(file, Context.MODE_PRIVATE).contains("caller_pack"));
		assertFalse(startup.getSharedPreferences(startup.getPackageName() + "another-user", Context.MODE_PRIVATE).contains("caller_pack"));
		assertTrue(Functions.IsItemPurchased(""));
	}

	@Test
	public void newsletterSubscribesAGoodAddressAndRefusesABadOne() {
		App.launch();
		ListMethods server = new ListMethods("YOUR_MAILCHIMP_API_KEY");
		Functions.MailChimpEmail("Anna", "anna@example.com");
		assertEquals("Anna", server.listMemberInfo("YOUR_MAILCHIMP_LIST_ID", "anna@example.com").get("FNAME"));

		Functions.MailChimpEmail("Bob", "bob at home");
		assertNull(server.listMemberInfo("YOUR_MAILCHIMP_LIST_ID", "bob at home"));
	}
}

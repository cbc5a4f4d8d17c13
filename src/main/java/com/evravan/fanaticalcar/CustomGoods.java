/*
 * Store item for one SKU that, when a purchase succeeds, logs the purchase and sends the SKU to
 * the Unity "Platform" object's OnPurchaseSuccess method; the activity, increment and ad-free
 * values are only stored.
 */
package com.evravan.fanaticalcar;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.dm.doodlestorelibrary.Goods;
import com.unity3d.player.UnityPlayer;

public class CustomGoods extends Goods {

	private Activity mainActivity;
	private int increment;
	private boolean adFree;

	public CustomGoods(Activity activity, String sku, int increment,
			boolean adFree) {
		super(sku);
		mainActivity = activity;
		this.increment = increment;
		this.adFree = adFree;
	}

	@Override
	public final void onPurchaseSuccess(Purchase purchase) {
		LogUtils.purchase("consume finished! purchase: " + purchase);
		UnityPlayer.UnitySendMessage("Platform", "OnPurchaseSuccess", this.sku);
	}
}

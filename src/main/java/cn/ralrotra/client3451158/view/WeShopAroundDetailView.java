/*
 * Builds a nearby shop's detail page in code. It has a row with a 70x70 logo, name and discount
 * text, then hours, address, phone, description and remark texts, then a WebView with JavaScript
 * that fills the rest. setShop creates every view empty and then posts a ShopDetailRefresher on
 * the handler, so that work runs after setShop has returned. The static getters expose the views,
 * the handler and the shop to code outside the class.
 */
package cn.ralrotra.client3451158.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDetailRefresher;
import unnamed.ShopDialClickListener;
import unnamed.ShopInfo;

/**
 * A nearby shop (type 281, "AroundShopDetail"): logo, name with its discount badge, hours,
 * address, phone (a tap dials it), description and remark, then the shop's web page.
 */
public class WeShopAroundDetailView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created on the thread that builds the view, so posted work runs on that thread's looper.
	 */
	private Handler handler = new Handler();
	private ShopInfo shopInfo;
	private ImageView imageView;
	private TextView nameText;
	private TextView discountText;
	private TextView hoursText;
	private TextView addressText;
	private TextView phoneText;
	private TextView descriptionText;
	private TextView remarkText;
	private WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/**
	 * Each call adds another full set of children, because nothing is removed first.
	 */
	public void setShop(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		this.shopInfo = shop;
		setOrientation(VERTICAL);
		// Padding is in raw pixels, not dp, as are the 70x70 logo size and the text padding in
		// text.
		setPadding(16, 16, 16, 16);
		LinearLayout top = new LinearLayout(activity);
		imageView = new ImageView(activity);
		top.addView(imageView, new LayoutParams(70, 70));
		nameText = text(top);
		discountText = text(top);
		addView(top);
		hoursText = text(this);
		addressText = text(this);
		phoneText = text(this);
		// The dial listener gets the shop itself as well as this view.
		phoneText.setOnClickListener(new ShopDialClickListener(this, shop));
		descriptionText = text(this);
		remarkText = text(this);
		webView = new WebView(activity);
		// Scripts run in the loaded page. The chrome client wraps a plain WebChromeClient.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		// Downloads the page starts go to AroundDetailDownloadListener.
		webView.setDownloadListener(new AroundDetailDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Posted rather than run directly, so it runs only after setShop and its caller have
		// returned to the looper.
		handler.post(new ShopDetailRefresher(this));
	}

	/**
	 * Adds a padded TextView as parent's last child and returns it, so the order of calls fixes
	 * the on-screen order.
	 */
	private TextView text(LinearLayout parent) {
		TextView text = new TextView(activity);
		text.setPadding(8, 6, 8, 6);
		parent.addView(text);
		return text;
	}

	public static BaseActivity getActivity(WeShopAroundDetailView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopAroundDetailView view) {
		return view.handler;
	}

	public static ShopInfo getShopInfo(WeShopAroundDetailView view) {
		return view.shopInfo;
	}

	public static ImageView getImageView(WeShopAroundDetailView view) {
		return view.imageView;
	}

	public static WebView getWebView(WeShopAroundDetailView view) {
		return view.webView;
	}

	public static TextView getNameText(WeShopAroundDetailView view) {
		return view.nameText;
	}

	public static TextView getDiscountText(WeShopAroundDetailView view) {
		return view.discountText;
	}

	public static TextView getHoursText(WeShopAroundDetailView view) {
		return view.hoursText;
	}

	public static TextView getAddressText(WeShopAroundDetailView view) {
		return view.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView view) {
		return view.phoneText;
	}

	public static TextView getDescriptionText(WeShopAroundDetailView view) {
		return view.descriptionText;
	}

	public static TextView getRemarkText(WeShopAroundDetailView view) {
		return view.remarkText;
	}
}

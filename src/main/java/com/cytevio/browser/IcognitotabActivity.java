/*
 * Builds a start screen for incognito browsing: it inflates the icognitotab layout, looks up its
 * views, and wires twelve shortcut tiles, a search box and a menu icon to start other activities.
 * Before starting IncognitoBrowserActivity, each tile commits its own code, "0" to "11", under key
 * "a" in the "url" preferences; the Intent itself carries no extras. In initializeLogic, key "a"
 * of the "change" preferences picks one of two colour schemes, and key "a" of the "recent"
 * preferences decides whether the window is marked secure. onStart requests a banner ad and an
 * interstitial ad each time the screen becomes visible.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * Screen state lives in view fields filled by initialize, four preference handles, and one Intent
 * shared by every navigation handler.
 */
public class IcognitotabActivity extends AppCompatActivity {
	
	/**
	 * Built in initialize and attached to each new InterstitialAd in onStart, so onStart must run
	 * after initialize. Every callback has an empty body, so load results and ad open or close
	 * events leave the screen unchanged.
	 */
	private AdListener adListener;
	
	
	private LinearLayout linear1;
	private LinearLayout linear56;
	private LinearLayout linear57;
	private TextView textview29;
	private LinearLayout linear59;
	private ImageView imageview6;
	private ImageView imageview5;
	private LinearLayout linear43;
	private LinearLayout linear30;
	private AdView adview1;
	private LinearLayout searchbox;
	private LinearLayout linear58;
	private TextView textview24;
	private ImageView imageview3;
	private LinearLayout linear31;
	private LinearLayout linear33;
	private LinearLayout linear34;
	private LinearLayout linear35;
	private LinearLayout linear16;
	private LinearLayout linear36;
	private LinearLayout linear51;
	private ImageView google;
	private TextView textview3;
	private ImageView twitter;
	private TextView textview17;
	private ImageView gaana;
	private TextView textview25;
	private LinearLayout linear37;
	private LinearLayout linear38;
	private LinearLayout linear52;
	private ImageView facebook;
	private TextView textview18;
	private ImageView flipkart;
	private TextView textview19;
	private ImageView netflix;
	private TextView textview26;
	private LinearLayout linear39;
	private LinearLayout linear40;
	private LinearLayout linear53;
	private ImageView instagram;
	private TextView textview20;
	private ImageView amazon;
	private TextView textview21;
	private ImageView hotstar;
	private TextView textview27;
	private LinearLayout linear41;
	private LinearLayout linear42;
	private LinearLayout linear54;
	private ImageView youtube;
	private TextView textview22;
	private ImageView wikipedia;
	private TextView textview23;
	private ImageView olx;
	private TextView textview28;
	
	/**
	 * Opened from the "type" file, but none of the methods shown reads or writes it.
	 */
	private SharedPreferences tab;
	/**
	 * Opened from the "url" file. Each tile click writes its code under key "a" here, overwriting
	 * any earlier code, so only the most recent choice is kept.
	 */
	private SharedPreferences incognito;
	/**
	 * Opened from the "change" file. Only the value "0" under key "a" selects the first scheme in
	 * initializeLogic. Any other value, including a missing key (read as ""), selects the second.
	 */
	private SharedPreferences theme;
	/**
	 * Opened from the "recent" file. A value of "0" under key "a" makes initializeLogic and
	 * onPause add FLAG_SECURE to the window.
	 */
	private SharedPreferences hide;
	/**
	 * Replaced with a new instance on every onStart, so a request made on an earlier start is not
	 * reused.
	 */
	private InterstitialAd ads;
	/**
	 * One Intent is reused for every navigation. Each handler only changes its target class with
	 * setClass before calling startActivity, and nothing else is ever set on it.
	 */
	private Intent open = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// The order matters: setContentView must come before initialize, because findViewById
		// returns null until the layout is inflated. initialize must come before initializeLogic,
		// which reads the views and preferences it assigns.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.icognitotab);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	/**
	 * Assigns every view field and preference handle, then attaches click handlers. The handlers
	 * only read these fields when a click happens, so they all hold values by then.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear56 = findViewById(R.id.linear56);
		linear57 = findViewById(R.id.linear57);
		textview29 = findViewById(R.id.textview29);
		linear59 = findViewById(R.id.linear59);
		imageview6 = findViewById(R.id.imageview6);
		imageview5 = findViewById(R.id.imageview5);
		linear43 = findViewById(R.id.linear43);
		linear30 = findViewById(R.id.linear30);
		adview1 = findViewById(R.id.adview1);
		searchbox = findViewById(R.id.searchbox);
		linear58 = findViewById(R.id.linear58);
		textview24 = findViewById(R.id.textview24);
		imageview3 = findViewById(R.id.imageview3);
		linear31 = findViewById(R.id.linear31);
		linear33 = findViewById(R.id.linear33);
		linear34 = findViewById(R.id.linear34);
		linear35 = findViewById(R.id.linear35);
		linear16 = findViewById(R.id.linear16);
		linear36 = findViewById(R.id.linear36);
		linear51 = findViewById(R.id.linear51);
		google = findViewById(R.id.google);
		textview3 = findViewById(R.id.textview3);
		twitter = findViewById(R.id.twitter);
		textview17 = findViewById(R.id.textview17);
		gaana = findViewById(R.id.gaana);
		textview25 = findViewById(R.id.textview25);
		linear37 = findViewById(R.id.linear37);
		linear38 = findViewById(R.id.linear38);
		linear52 = findViewById(R.id.linear52);
		facebook = findViewById(R.id.facebook);
		textview18 = findViewById(R.id.textview18);
		flipkart = findViewById(R.id.flipkart);
		textview19 = findViewById(R.id.textview19);
		netflix = findViewById(R.id.netflix);
		textview26 = findViewById(R.id.textview26);
		linear39 = findViewById(R.id.linear39);
		linear40 = findViewById(R.id.linear40);
		linear53 = findViewById(R.id.linear53);
		instagram = findViewById(R.id.instagram);
		textview20 = findViewById(R.id.textview20);
		amazon = findViewById(R.id.amazon);
		textview21 = findViewById(R.id.textview21);
		hotstar = findViewById(R.id.hotstar);
		textview27 = findViewById(R.id.textview27);
		linear41 = findViewById(R.id.linear41);
		linear42 = findViewById(R.id.linear42);
		linear54 = findViewById(R.id.linear54);
		youtube = findViewById(R.id.youtube);
		textview22 = findViewById(R.id.textview22);
		wikipedia = findViewById(R.id.wikipedia);
		textview23 = findViewById(R.id.textview23);
		olx = findViewById(R.id.olx);
		textview28 = findViewById(R.id.textview28);
		// getSharedPreferences returns the same named store that other activities in the app open
		// under these names. A value written here can therefore be read elsewhere, and values
		// written elsewhere are read here.
		tab = getSharedPreferences("type", Activity.MODE_PRIVATE);
		incognito = getSharedPreferences("url", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		// Returns to BrowserMenuActivity, the same target that the back key uses.
		imageview6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), BrowserMenuActivity.class);
				startActivity(open);
			}
		});
		
		searchbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IncognitoSearchActivity.class);
				startActivity(open);
			}
		});
		
		// Each tile handler below follows the same pattern. It first commits a different code
		// under key "a", then starts IncognitoBrowserActivity. commit() writes synchronously
		// before startActivity is called, so the value is already stored when the next activity
		// starts. For example, tapping linear53 stores "10", and tapping linear54 stores "11".
		linear16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "0").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear36.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "4").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear51.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "8").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear37.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "1").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "5").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear52.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "9").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear39.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "2").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear40.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "6").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear53.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "10").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear41.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "3").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "7").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		linear54.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				incognito.edit().putString("a", "11").commit();
				open.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
				startActivity(open);
			}
		});
		
		// The listener is only created here; its callbacks run once onStart attaches it to an ad.
		adListener = new AdListener() {
			@Override
			public void onAdLoaded() {
				
			}
			@Override
			public void onAdFailedToLoad(int _errorCode) {
				
			}
			@Override
			public void onAdOpened() {
				
			}
			@Override
			public void onAdClosed() {
				
			}
		};
	}
	
	/**
	 * Both branches set the same text colour on every label. They differ only in the two container
	 * backgrounds and in which helpers run: _DarkCorners and _DarkTheme when the stored value is
	 * "0", otherwise _LightCorners and _LightMode.
	 */
	private void initializeLogic() {
		// theme.getString defaults to "", so a first launch with nothing saved takes the else
		// branch.
		if (theme.getString("a", "").equals("0")) {
			linear56.setBackgroundColor(0xFF161823);
			linear57.setBackgroundColor(0xFF161823);
			textview29.setTextColor(0xFFF5F5F5);
			textview24.setTextColor(0xFFF5F5F5);
			textview3.setTextColor(0xFFF5F5F5);
			textview25.setTextColor(0xFFF5F5F5);
			textview17.setTextColor(0xFFF5F5F5);
			textview18.setTextColor(0xFFF5F5F5);
			textview19.setTextColor(0xFFF5F5F5);
			textview26.setTextColor(0xFFF5F5F5);
			textview20.setTextColor(0xFFF5F5F5);
			textview21.setTextColor(0xFFF5F5F5);
			textview27.setTextColor(0xFFF5F5F5);
			textview22.setTextColor(0xFFF5F5F5);
			textview23.setTextColor(0xFFF5F5F5);
			textview28.setTextColor(0xFFF5F5F5);
			_DarkCorners();
			_DarkTheme();
		}
		else {
			linear56.setBackgroundColor(0xFF212121);
			linear57.setBackgroundColor(0xFF212121);
			textview29.setTextColor(0xFFF5F5F5);
			textview24.setTextColor(0xFFF5F5F5);
			textview3.setTextColor(0xFFF5F5F5);
			textview25.setTextColor(0xFFF5F5F5);
			textview17.setTextColor(0xFFF5F5F5);
			textview18.setTextColor(0xFFF5F5F5);
			textview19.setTextColor(0xFFF5F5F5);
			textview26.setTextColor(0xFFF5F5F5);
			textview20.setTextColor(0xFFF5F5F5);
			textview21.setTextColor(0xFFF5F5F5);
			textview27.setTextColor(0xFFF5F5F5);
			textview22.setTextColor(0xFFF5F5F5);
			textview23.setTextColor(0xFFF5F5F5);
			textview28.setTextColor(0xFFF5F5F5);
			_LightCorners();
			_LightMode();
		}
		// setFlags(flag, mask) with the same value for both arguments turns FLAG_SECURE on and
		// leaves other flags alone. Nothing here clears the flag, so once it is set it stays set
		// for the life of this window.
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	/**
	 * Passes every result straight to the superclass; this screen does not start activities for a
	 * result itself.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	/**
	 * Does not call super, so the back key does not finish this activity. It starts
	 * BrowserMenuActivity on top of it instead.
	 */
	@Override
	public void onBackPressed() {
		open.setClass(getApplicationContext(), BrowserMenuActivity.class);
		startActivity(open);
	}
	/**
	 * Checks the same "recent" value again when the screen pauses. The flag then also applies if
	 * the preference changed after onCreate, and FLAG_SECURE keeps the window content out of
	 * screenshots and the recent-apps preview.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	/**
	 * Runs on every start, including a return from another activity, so a fresh interstitial and a
	 * fresh banner request are made each time the screen becomes visible.
	 */
	@Override
	public void onStart() {
		super.onStart();
		// The interstitial gets adListener and its unit ID before loadAd is called. Both requests
		// register the same test device through AdRequest.Builder.addTestDevice.
		ads = new InterstitialAd(getApplicationContext()); ads.setAdListener(adListener); ads.setAdUnitId("ca-app-pub-3940256099942544/1033173712"); ads.loadAd(new AdRequest.Builder().addTestDevice("199F925930E56FEC7F4028C70530260C").build()); adview1.loadAd(new AdRequest.Builder().addTestDevice("199F925930E56FEC7F4028C70530260C").build());
	}
	
	
	/**
	 * Gives each of the twelve shortcut icons its own GradientDrawable. A separate drawable is
	 * used for each view, so a later change to one background does not affect the others.
	 */
	private void _LightCorners() {
		android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
		d.setColor(Color.parseColor("#424242"));
		// setCornerRadius takes pixels, not dp. A radius of 100 px gives a fully rounded pill or
		// circle only when half the view's shorter side is 100 px or less on the device's screen.
		d.setCornerRadius(100);
		google.setBackground(d);
		android.graphics.drawable.GradientDrawable d1 = new android.graphics.drawable.GradientDrawable();
		d1.setColor(Color.parseColor("#424242"));
		d1.setCornerRadius(100);
		facebook.setBackground(d1);
		android.graphics.drawable.GradientDrawable d2 = new android.graphics.drawable.GradientDrawable();
		d2.setColor(Color.parseColor("#424242"));
		d2.setCornerRadius(100);
		instagram.setBackground(d2);
		android.graphics.drawable.GradientDrawable d3 = new android.graphics.drawable.GradientDrawable();
		d3.setColor(Color.parseColor("#424242"));
		d3.setCornerRadius(100);
		youtube.setBackground(d3);
		android.graphics.drawable.GradientDrawable d4 = new android.graphics.drawable.GradientDrawable();
		d4.setColor(Color.parseColor("#424242"));
		d4.setCornerRadius(100);
		twitter.setBackground(d4);
		android.graphics.drawable.GradientDrawable d5 = new android.graphics.drawable.GradientDrawable();
		d5.setColor(Color.parseColor("#424242"));
		d5.setCornerRadius(100);
		flipkart.setBackground(d5);
		android.graphics.drawable.GradientDrawable d6 = new android.graphics.drawable.GradientDrawable();
		d6.setColor(Color.parseColor("#424242"));
		d6.setCornerRadius(100);
		amazon.setBackground(d6);
		android.graphics.drawable.GradientDrawable d7 = new android.graphics.drawable.GradientDrawable();
		d7.setColor(Color.parseColor("#424242"));
		d7.setCornerRadius(100);
		wikipedia.setBackground(d7);
		android.graphics.drawable.GradientDrawable d8 = new android.graphics.drawable.GradientDrawable();
		d8.setColor(Color.parseColor("#424242"));
		d8.setCornerRadius(100);
		gaana.setBackground(d8);
		android.graphics.drawable.GradientDrawable d9 = new android.graphics.drawable.GradientDrawable();
		d9.setColor(Color.parseColor("#424242"));
		d9.setCornerRadius(100);
		netflix.setBackground(d9);
		android.graphics.drawable.GradientDrawable d10 = new android.graphics.drawable.GradientDrawable();
		d10.setColor(Color.parseColor("#424242"));
		d10.setCornerRadius(100);
		hotstar.setBackground(d10);
		android.graphics.drawable.GradientDrawable d11 = new android.graphics.drawable.GradientDrawable();
		d11.setColor(Color.parseColor("#424242"));
		d11.setCornerRadius(100);
		olx.setBackground(d11);
		android.graphics.drawable.GradientDrawable d12 = new android.graphics.drawable.GradientDrawable();
		d12.setColor(Color.parseColor("#424242"));
		// The search box uses 80 px corners, unlike the 100 px used for the icons.
		d12.setCornerRadius(80);
		searchbox.setBackground(d12);
	}
	
	
	/**
	 * Colours the status bar and the navigation bar, then tints the two icons.
	 */
	private void _LightMode() {
		// The check is greater than KITKAT, so this runs only on API 21 and above, where
		// setStatusBarColor exists. Older devices keep their default bar colours.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			// The status bar colour is drawn only when the translucent-status flag is cleared and
			// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set. Without these two steps, setStatusBarColor
			// has no visible effect.
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor("#212121"));
		}
		// The same API check is repeated for the navigation bar colour; it sets the same window
		// flags again before setNavigationBarColor.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window window = this.getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setNavigationBarColor(Color.parseColor("#212121"));
				}
				// SRC_IN keeps the icon's shape (its alpha) and replaces every visible pixel with
				// the given colour.
				imageview3.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
		imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Matches _LightCorners but uses a different fill colour. The search box drawable (80 px
	 * radius) is created fifth here rather than last, which changes nothing, since each view gets
	 * its own drawable.
	 */
	private void _DarkCorners() {
		android.graphics.drawable.GradientDrawable d = new android.graphics.drawable.GradientDrawable();
		d.setColor(Color.parseColor("#263238"));
		d.setCornerRadius(100);
		google.setBackground(d);
		android.graphics.drawable.GradientDrawable d1 = new android.graphics.drawable.GradientDrawable();
		d1.setColor(Color.parseColor("#263238"));
		d1.setCornerRadius(100);
		facebook.setBackground(d1);
		android.graphics.drawable.GradientDrawable d2 = new android.graphics.drawable.GradientDrawable();
		d2.setColor(Color.parseColor("#263238"));
		d2.setCornerRadius(100);
		instagram.setBackground(d2);
		android.graphics.drawable.GradientDrawable d3 = new android.graphics.drawable.GradientDrawable();
		d3.setColor(Color.parseColor("#263238"));
		d3.setCornerRadius(100);
		youtube.setBackground(d3);
		android.graphics.drawable.GradientDrawable d4 = new android.graphics.drawable.GradientDrawable();
		d4.setColor(Color.parseColor("#263238"));
		d4.setCornerRadius(80);
		searchbox.setBackground(d4);
		android.graphics.drawable.GradientDrawable d5 = new android.graphics.drawable.GradientDrawable();
		d5.setColor(Color.parseColor("#263238"));
		d5.setCornerRadius(100);
		twitter.setBackground(d5);
		android.graphics.drawable.GradientDrawable d6 = new android.graphics.drawable.GradientDrawable();
		d6.setColor(Color.parseColor("#263238"));
		d6.setCornerRadius(100);
		flipkart.setBackground(d6);
		android.graphics.drawable.GradientDrawable d7 = new android.graphics.drawable.GradientDrawable();
		d7.setColor(Color.parseColor("#263238"));
		d7.setCornerRadius(100);
		amazon.setBackground(d7);
		android.graphics.drawable.GradientDrawable d8 = new android.graphics.drawable.GradientDrawable();
		d8.setColor(Color.parseColor("#263238"));
		d8.setCornerRadius(100);
		wikipedia.setBackground(d8);
		android.graphics.drawable.GradientDrawable d9 = new android.graphics.drawable.GradientDrawable();
		d9.setColor(Color.parseColor("#263238"));
		d9.setCornerRadius(100);
		gaana.setBackground(d9);
		android.graphics.drawable.GradientDrawable d10 = new android.graphics.drawable.GradientDrawable();
		d10.setColor(Color.parseColor("#263238"));
		d10.setCornerRadius(100);
		netflix.setBackground(d10);
		android.graphics.drawable.GradientDrawable d11 = new android.graphics.drawable.GradientDrawable();
		d11.setColor(Color.parseColor("#263238"));
		d11.setCornerRadius(100);
		hotstar.setBackground(d11);
		android.graphics.drawable.GradientDrawable d12 = new android.graphics.drawable.GradientDrawable();
		d12.setColor(Color.parseColor("#263238"));
		d12.setCornerRadius(100);
		olx.setBackground(d12);
	}
	
	
	/**
	 * Same steps as _LightMode, but both system bars get #161824 instead of #212121. The icon
	 * tints are the same in both methods.
	 */
	private void _DarkTheme() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window window = this.getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.parseColor("#161824"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window window = this.getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setNavigationBarColor(Color.parseColor("#161824"));
				}
				imageview3.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
		imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
	}
	
	
	/**
	 * Shows a short toast using the application context, so the toast does not hold a reference to
	 * this activity.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * getLocationInWindow fills a two-element array, where index 0 is x and index 1 is y, measured
	 * in pixels from the window's top-left corner. The value is meaningful only after the view has
	 * been laid out.
	 */
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// nextInt(bound) returns 0 to bound-1, so adding _min gives an inclusive range. For
		// example, _min=3 and _max=5 give nextInt(3), which is 0 to 2, so the result is 3 to 5. If
		// _max is below _min, the bound is zero or negative and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Only entries whose value is true are returned, each position converted to a double. For
	 * example, entries {2:true, 5:false, 7:true} give [2.0, 7.0]. SparseBooleanArray can hold
	 * false entries for items that were checked and then unchecked, which is why each value is
	 * tested.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts dp to pixels using the current display density. For example, an input of 16 on a
	 * density-2.0 screen gives 32.0.
	 */
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	/**
	 * Reports the width of the current display metrics in pixels. This value changes with
	 * orientation.
	 */
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}

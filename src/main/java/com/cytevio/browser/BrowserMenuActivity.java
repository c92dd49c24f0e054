/*
 * Routes taps to the other screens by writing short string codes into shared preferences before
 * each start. Tiles write their index to "url"/"a" and "0" to "browser"/"a". The search box and
 * mic write "1" or "0" to "search"/"a", and settings writes "0" to "start"/"a". Every write uses
 * commit, so the next screen reads the new value. One Intent is reused for every start, with only
 * its target class set. initializeLogic colours the screen through _Theme, applies FLAG_SECURE
 * and, on a launcher start with the app lock on, puts the lock screen on top.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen and launcher. Every other screen returns here.
 */
public class BrowserMenuActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private LinearLayout linear2;
	private LinearLayout incognito;
	private LinearLayout more;
	private LinearLayout settings;
	private LinearLayout searchbox;
	private TextView textview5;
	private LinearLayout mic;
	private TextView textview6;
	/**
	 * The site tiles, in the numbering that BrowserActivity reads from "url"/"a": tile N stores
	 * N, as the incognito tab screen numbers its own.
	 */
	private LinearLayout[] sites = new LinearLayout[12];
	
	private SharedPreferences web;
	private SharedPreferences view;
	private SharedPreferences theme;
	private SharedPreferences hide;
	private SharedPreferences voice;
	private SharedPreferences setting;
	private SharedPreferences lock;
	private Intent open = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.browser_menu);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		linear2 = findViewById(R.id.linear2);
		incognito = findViewById(R.id.incognito);
		more = findViewById(R.id.more);
		settings = findViewById(R.id.settings);
		searchbox = findViewById(R.id.searchbox);
		textview5 = findViewById(R.id.textview5);
		mic = findViewById(R.id.mic);
		textview6 = findViewById(R.id.textview6);
		sites[0] = findViewById(R.id.google);
		sites[1] = findViewById(R.id.facebook);
		sites[2] = findViewById(R.id.instagram);
		sites[3] = findViewById(R.id.youtube);
		sites[4] = findViewById(R.id.twitter);
		sites[5] = findViewById(R.id.flipkart);
		sites[6] = findViewById(R.id.amazon);
		sites[7] = findViewById(R.id.wikipedia);
		sites[8] = findViewById(R.id.gaana);
		sites[9] = findViewById(R.id.netflix);
		sites[10] = findViewById(R.id.hotstar);
		sites[11] = findViewById(R.id.olx);
		web = getSharedPreferences("url", Activity.MODE_PRIVATE);
		view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		voice = getSharedPreferences("search", Activity.MODE_PRIVATE);
		setting = getSharedPreferences("start", Activity.MODE_PRIVATE);
		lock = getSharedPreferences("lock", Activity.MODE_PRIVATE);
		
		// "1" opens the search screen for typing, "0" makes it start voice input at once.
		searchbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				voice.edit().putString("a", "1").commit();
				open.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(open);
			}
		});
		
		mic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				voice.edit().putString("a", "0").commit();
				open.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(open);
			}
		});
		
		// The index is copied into a final String on each pass, because the anonymous listener can
		// only capture effectively final locals; tile 3 writes "3", tile 11 writes "11". The "0"
		// in "browser" makes back in BrowserActivity return here.
		for (int _index = 0; _index < sites.length; _index++) {
			final String _site = String.valueOf(_index);
			sites[_index].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					web.edit().putString("a", _site).commit();
					view.edit().putString("a", "0").commit();
					open.setClass(getApplicationContext(), BrowserActivity.class);
					startActivity(open);
				}
			});
		}
		
		incognito.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IcognitotabActivity.class);
				startActivity(open);
			}
		});
		
		more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), MoreOptionsActivity.class);
				startActivity(open);
			}
		});
		
		// "0" tells SettingsActivity to come back here.
		settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				setting.edit().putString("a", "0").commit();
				open.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(open);
			}
		});
	}
	
	private void initializeLogic() {
		// Theme "0" selects one set of four colour strings and a text colour, and any other value
		// selects the other. The strings go through Color.parseColor, which throws on a malformed
		// value.
		if (theme.getString("a", "").equals("0")) {
			_Theme("#161824", "#161823", "#161823", "#263238", 0xFFF5F5F5);
		}
		else {
			_Theme("#1565C0", "#FFFFFF", "#1565C0", "#F2F3F5", 0xFF212121);
		}
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The app lock guards only a start from the launcher; the other screens come back here
		// with an intent of their own.
		if (Intent.ACTION_MAIN.equals(getIntent().getAction()) && lock.getString("a", "").equals("0")) {
			// Writing "0" to "browser" first keeps PrivacyLockActivity out of its history branch,
			// which needs "1". A correct password therefore just returns to this screen.
			view.edit().putString("a", "0").commit();
			open.setClass(getApplicationContext(), PrivacyLockActivity.class);
			startActivity(open);
		}
	}
	
	@Override
	public void onBackPressed() {
		// finishAffinity closes every activity of this task, so back on the home screen leaves the
		// app instead of returning to the screen that opened it.
		finishAffinity();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Reads "recent" afresh on each pause, so a "0" stored after onCreate still sets the flag;
		// nothing here ever clears it.
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	private void _Theme(final String _bar, final String _page, final String _top, final String _box, final int _text) {
		// Bar colours are set only above KitKat, since setStatusBarColor and setNavigationBarColor
		// exist only from the next level on. The translucent status flag is cleared and system bar
		// drawing enabled so the colour shows.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor(_bar));
			w.setNavigationBarColor(Color.parseColor(_page));
		}
		// _page colours both the page and the navigation bar, while _bar colours only the status
		// bar.
		linear1.setBackgroundColor(Color.parseColor(_page));
		linear2.setBackgroundColor(Color.parseColor(_top));
		GradientDrawable box = new GradientDrawable();
		box.setColor(Color.parseColor(_box));
		// A new rounded box is built on each call; the radius is 80 pixels.
		box.setCornerRadius(80);
		searchbox.setBackground(box);
		textview5.setTextColor(_text);
		textview6.setTextColor(_text);
		// Each tile layout must have a TextView as its second child, or the cast throws
		// ClassCastException.
		for (LinearLayout site : sites) {
			((TextView)site.getChildAt(1)).setTextColor(_text);
		}
	}
}

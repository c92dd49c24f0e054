/*
 * Shows a themed search box whose text is turned into a web address and opened in
 * IncognitoBrowserActivity. onCreate inflates the layout, initialize binds views and preference
 * files and wires the go button, and initializeLogic applies the stored theme, marks the window
 * secure, loads the banner ad and installs the keyboard-action listener through _Search. The
 * button tap and the keyboard action share the Intent field link and one rule: text containing
 * ".com" with no space goes through _address, and anything else becomes a Google search query.
 * After each launch the value "12" is written under key "a" in the "url" preferences.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class IncognitoSearchActivity extends AppCompatActivity {
	
	private ArrayList<HashMap<String, Object>> SearchHistory = new ArrayList<>();
	
	private LinearLayout linear15;
	private LinearLayout margin;
	private AdView adview1;
	private LinearLayout linear2;
	private LinearLayout linear5;
	private LinearLayout linear18;
	private ImageView imageview2;
	private EditText search;
	private ImageView imageview5;
	
	private SharedPreferences theme;
	private SharedPreferences web;
	private SharedPreferences incognito;
	private SharedPreferences hide;
	/**
	 * One Intent is reused by both launch paths; putExtra replaces the earlier value under "a", so
	 * each launch carries only the current address.
	 */
	private Intent link = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.incognito_search);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear15 = findViewById(R.id.linear15);
		margin = findViewById(R.id.margin);
		adview1 = findViewById(R.id.adview1);
		linear2 = findViewById(R.id.linear2);
		linear5 = findViewById(R.id.linear5);
		linear18 = findViewById(R.id.linear18);
		imageview2 = findViewById(R.id.imageview2);
		search = findViewById(R.id.search);
		imageview5 = findViewById(R.id.imageview5);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		web = getSharedPreferences("url", Activity.MODE_PRIVATE);
		// web and incognito open the same "url" file, so a write through incognito is visible
		// through web.
		incognito = getSharedPreferences("url", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		linear18.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Input containing ".com" and no space is opened as a site, anything else is
				// searched
				if (search.getText().toString().contains(".com") && !search.getText().toString().contains(" ")) {
					link.setAction(Intent.ACTION_VIEW);
					link.putExtra("a", _address(search.getText().toString()));
					link.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
					startActivity(link);
					// commit writes to disk synchronously and runs after startActivity has been
					// called.
					incognito.edit().putString("a", "12").commit();
				}
				else {
					link.setAction(Intent.ACTION_VIEW);
					link.putExtra("a", "https://www.google.com/search?q=".concat(Uri.encode(search.getText().toString())));
					link.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
					startActivity(link);
					incognito.edit().putString("a", "12").commit();
				}
			}
		});
	}
	
	private void initializeLogic() {
		// Only the exact value "0" selects the dark palette; a missing key or any other stored
		// value falls through to the light one.
		if (theme.getString("a", "").equals("0")) {
			linear2.setBackgroundColor(0xFF161823);
			margin.setBackgroundColor(0xFF263238);
			linear15.setBackgroundColor(0xFF161823);
			search.setHintTextColor(0xFFE0E0E0);
			search.setTextColor(0xFFF5F5F5);
			_DarkTheme();
		}
		else {
			linear2.setBackgroundColor(0xFF212121);
			margin.setBackgroundColor(0xFFFFFFFF);
			linear15.setBackgroundColor(0xFFFFFFFF);
			_LightTheme();
			search.setHintTextColor(0xFF546E7A);
			search.setTextColor(0xFF212121);
		}
		// FLAG_SECURE keeps the window contents out of screenshots, screen recording and the
		// recent-apps thumbnail.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		adview1.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
		// Without this listener, pressing the keyboard's action key would not launch anything;
		// only the linear18 tap would.
		_Search("");
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		// The secure flag is set again each time the activity pauses, so it stays on for the
		// recents snapshot.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
	}
	
	private void _LightTheme () {
		// Above KITKAT means API 21 and later, where setStatusBarColor exists; the
		// translucent-status flag must be cleared and system-bar backgrounds enabled, or the
		// colour is not drawn.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window _w = getWindow();
			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			_w.setStatusBarColor(Color.parseColor("#212121"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window _w = getWindow();
			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			_w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
		}
		// A filled shape with a corner radius of 80 px gives the search box its pill outline in
		// the light palette.
		GradientDrawable searchBoxShape = new GradientDrawable();
		searchBoxShape.setColor(Color.parseColor("#FFFFFF"));
		searchBoxShape.setCornerRadius(80);
		linear5.setBackground(searchBoxShape);
	}
	
	
	private void _DarkTheme () {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window _w = getWindow();
			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			_w.setStatusBarColor(Color.parseColor("#161823"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window _w = getWindow();
			_w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			_w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			_w.setNavigationBarColor(Color.parseColor("#161823"));
		}
		// Same pill shape as the light theme, using the darker fill.
		GradientDrawable searchBoxShape = new GradientDrawable();
		searchBoxShape.setColor(Color.parseColor("#263238"));
		searchBoxShape.setCornerRadius(80);
		linear5.setBackground(searchBoxShape);
	}
	
	
	private void _Search (final String _urlbar) {
		search.setOnEditorActionListener(new TextView.OnEditorActionListener(){

			public boolean onEditorAction(TextView _param1, int _param2, KeyEvent _param3) {
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				// The keyboard is hidden before the next activity starts, so it does not stay open
				// over the new screen.
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				if (search.getText().toString().contains(".com") && !search.getText().toString().contains(" ")) {
					link.setAction(Intent.ACTION_VIEW);
					link.putExtra("a", _address(search.getText().toString()));
					link.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
					startActivity(link);
					incognito.edit().putString("a", "12").commit();
				}
				else {
					link.setAction(Intent.ACTION_VIEW);
					link.putExtra("a", "https://www.google.com/search?q=".concat(Uri.encode(search.getText().toString())));
					link.setClass(getApplicationContext(), IncognitoBrowserActivity.class);
					startActivity(link);
					incognito.edit().putString("a", "12").commit();
				}
				// Returning true consumes every editor action, whatever its id or key event, so
				// the default IME handling never runs.
				return true;
			}
		});
	}
	
	/**
	 * An address that names its scheme is opened as typed; any other gets "https://" and, unless
	 * it starts with it already, "www.".
	 */
	private String _address(final String _text) {
		if (URLUtil.isNetworkUrl(_text)) {
			return _text;
		}
		return "https://".concat(_text.startsWith("www.") ? _text : "www.".concat(_text));
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows a short toast through the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills the array with x then y, measured from the window's top-left
		// corner.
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
		// Both bounds are inclusive: with min 1 and max 6, nextInt(6) yields 0 to 5, which shifts
		// to 1 to 6.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		// The sparse array can hold entries whose value is false, so only positions still checked
		// are copied, each widened to a double.
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the screen density; for example, 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width in pixels from the current display metrics, which can change with rotation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Height in pixels from the same display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}

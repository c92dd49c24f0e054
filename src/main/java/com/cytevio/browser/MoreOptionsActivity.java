/*
 * Builds a menu screen of rows that each open another activity, share a text message or close the
 * task, plus a checkbox that switches between two colour palettes. onCreate inflates the layout,
 * initialize binds the views, opens seven private SharedPreferences files and attaches the
 * handlers, and initializeLogic then paints the stored palette and sets the window flags. Every
 * preference is read and written as a string under the single key "a", so these files act as flags
 * shared with other screens. The palette code appears both in the checkbox listener and in
 * initializeLogic, so a change to one must be repeated in the other.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

public class MoreOptionsActivity extends AppCompatActivity {
	
	private String unusedText = "";
	
	private LinearLayout margin;
	private LinearLayout marginb;
	private LinearLayout linear2;
	private LinearLayout linear42;
	private TextView textview6;
	private ImageView imageview1;
	private ScrollView vscroll1;
	private LinearLayout linear38;
	private LinearLayout searchButton;
	private LinearLayout settingsButton;
	private LinearLayout lockButton;
	private LinearLayout accessoriesButton;
	private LinearLayout extraButton;
	private LinearLayout a11;
	private LinearLayout incognitoTabButton;
	private LinearLayout browserButton;
	private LinearLayout incognitoSearchButton;
	private LinearLayout shareButton;
	private LinearLayout exitButton;
	private ImageView imageview4;
	private TextView t1;
	private ImageView imageview20;
	private TextView t2;
	private ImageView imageview5;
	private TextView t3;
	private ImageView imageview19;
	private TextView t4;
	private LinearLayout linear44;
	private TextView t11;
	private CheckBox checkbox1;
	private ImageView imageview21;
	private TextView t10;
	private ImageView imageview11;
	private TextView t5;
	private ImageView imageview9;
	private TextView t6;
	private ImageView imageview7;
	private TextView t7;
	private ImageView imageview18;
	private TextView t8;
	private ImageView imageview16;
	private TextView t9;
	
	/**
	 * One Intent is reused by every navigation handler and by the back key; each sets its own
	 * target with setClass just before startActivity, and the shown code puts no extras on it.
	 */
	private Intent open = new Intent();
	/**
	 * The "change" file holds the palette: "0" selects the dark branch, and any other value,
	 * including an absent key read as "", selects the light one.
	 */
	private SharedPreferences theme;
	private SharedPreferences web;
	private SharedPreferences setting;
	/**
	 * "url", "start" and "browser" are only written on this screen; "recent" controls FLAG_SECURE;
	 * "locker" is copied into "history", which the lock row reads.
	 */
	private SharedPreferences view;
	private SharedPreferences hide;
	private String shareText = "";
	private SharedPreferences locker;
	private SharedPreferences track;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// setContentView must come before initialize, because findViewById returns null until the
		// layout is inflated; initializeLogic must follow initialize, because it uses the bound
		// views and the opened preference files.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.more_options);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		margin = findViewById(R.id.margin);
		marginb = findViewById(R.id.marginb);
		linear2 = findViewById(R.id.linear2);
		linear42 = findViewById(R.id.linear42);
		textview6 = findViewById(R.id.textview6);
		imageview1 = findViewById(R.id.imageview1);
		vscroll1 = findViewById(R.id.vscroll1);
		linear38 = findViewById(R.id.linear38);
		searchButton = findViewById(R.id.a1);
		settingsButton = findViewById(R.id.a8);
		lockButton = findViewById(R.id.a2);
		accessoriesButton = findViewById(R.id.a9);
		extraButton = findViewById(R.id.a10);
		a11 = findViewById(R.id.a11);
		incognitoTabButton = findViewById(R.id.a3);
		browserButton = findViewById(R.id.a4);
		incognitoSearchButton = findViewById(R.id.a5);
		shareButton = findViewById(R.id.a6);
		exitButton = findViewById(R.id.a7);
		imageview4 = findViewById(R.id.imageview4);
		t1 = findViewById(R.id.t1);
		imageview20 = findViewById(R.id.imageview20);
		t2 = findViewById(R.id.t2);
		imageview5 = findViewById(R.id.imageview5);
		t3 = findViewById(R.id.t3);
		imageview19 = findViewById(R.id.imageview19);
		t4 = findViewById(R.id.t4);
		linear44 = findViewById(R.id.linear44);
		t11 = findViewById(R.id.t11);
		checkbox1 = findViewById(R.id.checkbox1);
		imageview21 = findViewById(R.id.imageview21);
		t10 = findViewById(R.id.t10);
		imageview11 = findViewById(R.id.imageview11);
		t5 = findViewById(R.id.t5);
		imageview9 = findViewById(R.id.imageview9);
		t6 = findViewById(R.id.t6);
		imageview7 = findViewById(R.id.imageview7);
		t7 = findViewById(R.id.t7);
		imageview18 = findViewById(R.id.imageview18);
		t8 = findViewById(R.id.t8);
		imageview16 = findViewById(R.id.imageview16);
		t9 = findViewById(R.id.t9);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		web = getSharedPreferences("url", Activity.MODE_PRIVATE);
		setting = getSharedPreferences("start", Activity.MODE_PRIVATE);
		view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		locker = getSharedPreferences("locker", Activity.MODE_PRIVATE);
		track = getSharedPreferences("history", Activity.MODE_PRIVATE);
		
		linear42.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Opens the same destination as the back key.
				open.setClass(getApplicationContext(), BrowserMenuActivity.class);
				startActivity(open);
			}
		});
		
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(open);
			}
		});
		
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(open);
				// commit writes synchronously, and the new activity's onCreate only runs after
				// this handler returns, so that screen already sees "1" in the "start" file.
				setting.edit().putString("a", "1").commit();
			}
		});
		
		lockButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// "history" holds the copy of "locker" made in initializeLogic, so "0" routes
				// through PrivacyLockActivity and any other value goes straight to
				// BrowserActivity. Both branches write "1" to "browser", whereas the plain browser
				// row writes "0".
				if (track.getString("a", "").equals("0")) {
					open.setClass(getApplicationContext(), PrivacyLockActivity.class);
					startActivity(open);
					view.edit().putString("a", "1").commit();
				}
				else {
					open.setClass(getApplicationContext(), BrowserActivity.class);
					startActivity(open);
					view.edit().putString("a", "1").commit();
				}
			}
		});
		
		accessoriesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), BrowserAccessoriesActivity.class);
				startActivity(open);
			}
		});
		
		extraButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		
		incognitoTabButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IcognitotabActivity.class);
				startActivity(open);
			}
		});
		
		browserButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Also writes "12" to "url" and "0" to "browser"; both commits finish before this
				// handler returns, so they land before the started activity runs.
				open.setClass(getApplicationContext(), BrowserActivity.class);
				startActivity(open);
				web.edit().putString("a", "12").commit();
				view.edit().putString("a", "0").commit();
			}
		});
		
		incognitoSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IncognitoSearchActivity.class);
				startActivity(open);
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The message is rebuilt on every tap. ACTION_SEND with type text/plain offers it
				// to any app that accepts plain text, and createChooser shows the picker even when
				// the user has set a default.
				shareText = "Hello! \nDownload this CyteVio browser. This is Fast, Safe and Secure browser.\nLink: https://play.google.com/store/apps/details?id=com.cytevio.browser";
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, shareText);
				startActivity(Intent.createChooser(intent, "Share App using"));
			}
		});
		
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// finishAffinity closes this activity and every activity below it in the task that
				// shares its affinity, not just this screen.
				finishAffinity();
			}
		});
		
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				
				// Checked means dark: it stores "0", the value initializeLogic tests on the next
				// launch. _DarkMode colours the system bars, _DarkCorners rebuilds the row
				// backgrounds, and the remaining calls set the text and container colours. These
				// setters are independent of one another, so their order does not matter.
				if (_isChecked) {
					theme.edit().putString("a", "0").commit();
					_DarkMode();
					_DarkCorners();
					t1.setTextColor(0xFFF5F5F5);
					t3.setTextColor(0xFFF5F5F5);
					t5.setTextColor(0xFFF5F5F5);
					t6.setTextColor(0xFFF5F5F5);
					t7.setTextColor(0xFFF5F5F5);
					t8.setTextColor(0xFFF5F5F5);
					t9.setTextColor(0xFFF5F5F5);
					t4.setTextColor(0xFFF5F5F5);
					t2.setTextColor(0xFFF5F5F5);
					t10.setTextColor(0xFFF5F5F5);
					t11.setTextColor(0xFFF5F5F5);
					linear38.setBackgroundColor(0xFF161823);
					linear2.setBackgroundColor(0xFF161823);
					margin.setBackgroundColor(0xFF263238);
					vscroll1.setBackgroundColor(0xFF161823);
					marginb.setBackgroundColor(0xFF263238);
				}
				else {
					// Unchecked stores "1", so the light branch is also what a fresh install sees,
					// because the absent key reads as "".
					marginb.setBackgroundColor(0xFFE0E0E0);
					theme.edit().putString("a", "1").commit();
					_LightMode();
					_LightCorners();
					vscroll1.setBackgroundColor(0xFFFFFFFF);
					margin.setBackgroundColor(0xFFFFFFFF);
					linear38.setBackgroundColor(0xFFFFFFFF);
					linear2.setBackgroundColor(0xFF1565C0);
					t1.setTextColor(0xFF212121);
					t3.setTextColor(0xFF212121);
					t5.setTextColor(0xFF212121);
					t6.setTextColor(0xFF212121);
					t7.setTextColor(0xFF212121);
					t8.setTextColor(0xFF212121);
					t9.setTextColor(0xFF212121);
					t4.setTextColor(0xFF212121);
					t2.setTextColor(0xFF212121);
					t10.setTextColor(0xFF212121);
					t11.setTextColor(0xFF212121);
				}
			}
		});
		
		t7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
	}
	
	private void initializeLogic() {
		// The palette is chosen from the same "change" value the checkbox writes, so the screen
		// reopens in the state it was left in.
		vscroll1.setVerticalScrollBarEnabled(false);
		if (theme.getString("a", "").equals("0")) {
			_DarkMode();
			_DarkCorners();
			t1.setTextColor(0xFFF5F5F5);
			t3.setTextColor(0xFFF5F5F5);
			t5.setTextColor(0xFFF5F5F5);
			t6.setTextColor(0xFFF5F5F5);
			t7.setTextColor(0xFFF5F5F5);
			t8.setTextColor(0xFFF5F5F5);
			t9.setTextColor(0xFFF5F5F5);
			t4.setTextColor(0xFFF5F5F5);
			t2.setTextColor(0xFFF5F5F5);
			t10.setTextColor(0xFFF5F5F5);
			t11.setTextColor(0xFFF5F5F5);
			linear38.setBackgroundColor(0xFF161823);
			linear2.setBackgroundColor(0xFF161823);
			margin.setBackgroundColor(0xFF263238);
			vscroll1.setBackgroundColor(0xFF161823);
			marginb.setBackgroundColor(0xFF263238);
		}
		else {
			_LightMode();
			_LightCorners();
			marginb.setBackgroundColor(0xFFE0E0E0);
			vscroll1.setBackgroundColor(0xFFFFFFFF);
			margin.setBackgroundColor(0xFFFFFFFF);
			linear38.setBackgroundColor(0xFFFFFFFF);
			linear2.setBackgroundColor(0xFF1565C0);
			t1.setTextColor(0xFF212121);
			t3.setTextColor(0xFF212121);
			t5.setTextColor(0xFF212121);
			t6.setTextColor(0xFF212121);
			t7.setTextColor(0xFF212121);
			t8.setTextColor(0xFF212121);
			t9.setTextColor(0xFF212121);
			t4.setTextColor(0xFF212121);
			t2.setTextColor(0xFF212121);
			t10.setTextColor(0xFF212121);
			t11.setTextColor(0xFF212121);
		}
		// FLAG_SECURE blocks screenshots and blanks the window in the recent-apps thumbnail. The
		// shown code never clears it, so once set it lasts for the life of this window.
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		// The checkbox listener is already attached at this point. If the stored state differs
		// from the checkbox's state in the layout, the listener fires, saves the same value again
		// and repaints the same palette, so the outcome is the same either way.
		if (theme.getString("a", "").equals("0")) {
			checkbox1.setChecked(true);
		}
		else {
			checkbox1.setChecked(false);
		}
		// Copies "locker" into "history": "0" stays "0", and anything else, including absent,
		// becomes "1". The lock row reads this copy, so it reflects "locker" as it was when this
		// screen was created.
		if (locker.getString("a", "").equals("0")) {
			track.edit().putString("a", "0").commit();
		}
		else {
			track.edit().putString("a", "1").commit();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only delegates; none of the shown code starts an activity for a result.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed() {
		// super is not called, so this activity is not finished. Each back press starts a
		// BrowserMenuActivity on top and leaves this screen beneath it in the task.
		open.setClass(getApplicationContext(), BrowserMenuActivity.class);
		startActivity(open);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Reading "recent" again here picks up a value changed by another screen since onCreate,
		// and sets the flag before this window leaves the foreground.
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	private void _LightMode() {
		// SDK_INT above KITKAT means API 21 or newer, where Window.setStatusBarColor and
		// setNavigationBarColor exist; older devices keep the system colours. The bar colour only
		// shows when translucent status is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = this.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor("#1565C0"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = this.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
		}
	}
	
	private void _LightCorners() {
		// Each of the eleven rows gets its own GradientDrawable. setCornerRadius takes pixels, and
		// GradientDrawable limits the radius to half the shorter side, so a row 100 px tall gets a
		// radius of 50 and fully round ends.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#F2F3F5"));
		gd.setCornerRadius(120);
		searchButton.setBackground(gd);
		GradientDrawable gd2 = new GradientDrawable();
		gd2.setColor(Color.parseColor("#F2F3F5"));
		gd2.setCornerRadius(120);
		lockButton.setBackground(gd2);
		GradientDrawable gd3 = new GradientDrawable();
		gd3.setColor(Color.parseColor("#F2F3F5"));
		gd3.setCornerRadius(120);
		incognitoTabButton.setBackground(gd3);
		GradientDrawable gd4 = new GradientDrawable();
		gd4.setColor(Color.parseColor("#F2F3F5"));
		gd4.setCornerRadius(120);
		browserButton.setBackground(gd4);
		GradientDrawable gd5 = new GradientDrawable();
		// This row alone uses #F5F5F5 in the light palette; every other row uses #F2F3F5.
		gd5.setColor(Color.parseColor("#F5F5F5"));
		gd5.setCornerRadius(120);
		incognitoSearchButton.setBackground(gd5);
		GradientDrawable gd6 = new GradientDrawable();
		gd6.setColor(Color.parseColor("#F2F3F5"));
		gd6.setCornerRadius(120);
		shareButton.setBackground(gd6);
		GradientDrawable gd7 = new GradientDrawable();
		gd7.setColor(Color.parseColor("#F2F3F5"));
		gd7.setCornerRadius(120);
		exitButton.setBackground(gd7);
		GradientDrawable gd8 = new GradientDrawable();
		gd8.setColor(Color.parseColor("#F2F3F5"));
		gd8.setCornerRadius(120);
		settingsButton.setBackground(gd8);
		GradientDrawable gd9 = new GradientDrawable();
		gd9.setColor(Color.parseColor("#F2F3F5"));
		gd9.setCornerRadius(120);
		accessoriesButton.setBackground(gd9);
		GradientDrawable gd10 = new GradientDrawable();
		gd10.setColor(Color.parseColor("#F2F3F5"));
		gd10.setCornerRadius(120);
		extraButton.setBackground(gd10);
		GradientDrawable gd11 = new GradientDrawable();
		gd11.setColor(Color.parseColor("#F2F3F5"));
		gd11.setCornerRadius(120);
		a11.setBackground(gd11);
	}
	
	private void _DarkCorners() {
		// Same eleven rows and the same 120 px radius as _LightCorners, with one fill colour
		// throughout.
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#263238"));
		gd.setCornerRadius(120);
		searchButton.setBackground(gd);
		GradientDrawable gd2 = new GradientDrawable();
		gd2.setColor(Color.parseColor("#263238"));
		gd2.setCornerRadius(120);
		lockButton.setBackground(gd2);
		GradientDrawable gd3 = new GradientDrawable();
		gd3.setColor(Color.parseColor("#263238"));
		gd3.setCornerRadius(120);
		incognitoTabButton.setBackground(gd3);
		GradientDrawable gd4 = new GradientDrawable();
		gd4.setColor(Color.parseColor("#263238"));
		gd4.setCornerRadius(120);
		browserButton.setBackground(gd4);
		GradientDrawable gd5 = new GradientDrawable();
		gd5.setColor(Color.parseColor("#263238"));
		gd5.setCornerRadius(120);
		incognitoSearchButton.setBackground(gd5);
		GradientDrawable gd6 = new GradientDrawable();
		gd6.setColor(Color.parseColor("#263238"));
		gd6.setCornerRadius(120);
		shareButton.setBackground(gd6);
		GradientDrawable gd7 = new GradientDrawable();
		gd7.setColor(Color.parseColor("#263238"));
		gd7.setCornerRadius(120);
		exitButton.setBackground(gd7);
		GradientDrawable gd8 = new GradientDrawable();
		gd8.setColor(Color.parseColor("#263238"));
		gd8.setCornerRadius(120);
		settingsButton.setBackground(gd8);
		GradientDrawable gd9 = new GradientDrawable();
		gd9.setColor(Color.parseColor("#263238"));
		gd9.setCornerRadius(120);
		accessoriesButton.setBackground(gd9);
		GradientDrawable gd10 = new GradientDrawable();
		gd10.setColor(Color.parseColor("#263238"));
		gd10.setCornerRadius(120);
		extraButton.setBackground(gd10);
		GradientDrawable gd11 = new GradientDrawable();
		gd11.setColor(Color.parseColor("#263238"));
		gd11.setCornerRadius(120);
		a11.setBackground(gd11);
	}
	
	private void _DarkMode() {
		// Same API guard and flag handling as _LightMode; here the status bar and the navigation
		// bar get the same colour.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = this.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setStatusBarColor(Color.parseColor("#161824"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = this.getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			w.setNavigationBarColor(Color.parseColor("#161824"));
		}
	}
	
	private void _LaunchIntent_package(final String _package_name) {
		// getLaunchIntentForPackage returns null when the package is not installed, has no
		// launcher activity or is not visible to this app. In that case nothing starts and nothing
		// is reported.
		PackageManager pm = getPackageManager();
		Intent mLaunchIntent = pm.getLaunchIntentForPackage(_package_name);
		if (mLaunchIntent != null)
		{
			startActivity(mLaunchIntent);
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Uses the application context, so the toast does not depend on this activity still being
		// alive.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow gives coordinates relative to this window, not the screen, so the
		// result can differ from screen coordinates.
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
		// Both bounds are inclusive: with min 3 and max 5, nextInt(3) yields 0 to 2, and adding 3
		// gives 3 to 5. If max is less than min, the bound is not positive and nextInt throws
		// IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list needs a choice mode set, or getCheckedItemPositions returns null. Rows that
		// were checked and then unchecked stay in the array with the value false, so only true
		// entries are kept. Keys {1: true, 4: false, 6: true} give [1.0, 6.0].
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the display density; for example, 16 dp at density 2.625
		// gives 42.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Both values are in pixels for the current orientation, so width and height swap when the
		// device rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}

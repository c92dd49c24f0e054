/*
 * Shows the browser's settings screen. Each switch saves an on/off choice into its own preferences
 * file, and the theme switch also recolors the screen at once. onCreate inflates the layout,
 * initialize binds views, opens the preference files and attaches listeners, and initializeLogic
 * then reads the saved values back into the switches. Because the listeners are attached first,
 * loading a stored state can fire them, which is how a saved dark theme gets applied. Each file
 * holds one string under key "a", with "0" meaning checked; the "start" file instead decides where
 * the back key and header lead.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

public class SettingsActivity extends AppCompatActivity {
	
	/**
	 * One Intent is reused for every navigation; each use calls setClass first, so only the target
	 * activity changes, and this class adds no extras to it.
	 */
	private Intent open = new Intent();
	
	private LinearLayout topmargin;
	private ScrollView vscroll1;
	private LinearLayout linear2;
	private LinearLayout linear31;
	private TextView textview6;
	private ImageView imageview1;
	private LinearLayout linear4;
	private LinearLayout margin;
	private LinearLayout l1;
	private LinearLayout l2;
	private LinearLayout l3;
	private LinearLayout l4;
	private LinearLayout l5;
	private LinearLayout l6;
	private LinearLayout l7;
	private LinearLayout l8;
	private LinearLayout l9;
	private LinearLayout l10;
	private LinearLayout linear17;
	private TextView t1;
	private TextView h1;
	private CheckBox checkbox1;
	private LinearLayout linear24;
	private TextView t2;
	private TextView h2;
	private LinearLayout linear18;
	private TextView t3;
	private TextView h3;
	private CheckBox checkbox2;
	private LinearLayout linear30;
	private TextView t4;
	private TextView h4;
	private CheckBox checkbox4;
	private LinearLayout linear21;
	private TextView t5;
	private TextView h5;
	private LinearLayout linear16;
	private TextView t6;
	private TextView h6;
	private CheckBox checkbox3;
	private LinearLayout linear23;
	private TextView t7;
	private TextView h7;
	private LinearLayout linear26;
	private TextView t8;
	private TextView h8;
	private CheckBox checkbox5;
	private LinearLayout linear28;
	private TextView t9;
	private TextView h9;
	private CheckBox checkbox6;
	private LinearLayout linear19;
	private TextView t10;
	private TextView h10;
	
	/**
	 * Each preference handle below reads or writes only the string under key "a"; the variable
	 * names differ from the file names opened in initialize, so check there before changing one.
	 */
	private SharedPreferences app;
	private SharedPreferences website;
	private SharedPreferences theme;
	private SharedPreferences password;
	private SharedPreferences setting;
	private SharedPreferences track;
	private SharedPreferences hide;
	private SharedPreferences history;
	private SharedPreferences locker;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.settings);
		// initialize must run first: initializeLogic calls setChecked on the switches, and those
		// calls write back to the files and recolor the screen only because the listeners are
		// already attached.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		
		topmargin = findViewById(R.id.topmargin);
		vscroll1 = findViewById(R.id.vscroll1);
		linear2 = findViewById(R.id.linear2);
		linear31 = findViewById(R.id.linear31);
		textview6 = findViewById(R.id.textview6);
		imageview1 = findViewById(R.id.imageview1);
		linear4 = findViewById(R.id.linear4);
		margin = findViewById(R.id.margin);
		l1 = findViewById(R.id.l1);
		l2 = findViewById(R.id.l2);
		l3 = findViewById(R.id.l3);
		l4 = findViewById(R.id.l4);
		l5 = findViewById(R.id.l5);
		l6 = findViewById(R.id.l6);
		l7 = findViewById(R.id.l7);
		l8 = findViewById(R.id.l8);
		l9 = findViewById(R.id.l9);
		l10 = findViewById(R.id.l10);
		linear17 = findViewById(R.id.linear17);
		t1 = findViewById(R.id.t1);
		h1 = findViewById(R.id.h1);
		checkbox1 = findViewById(R.id.checkbox1);
		linear24 = findViewById(R.id.linear24);
		t2 = findViewById(R.id.t2);
		h2 = findViewById(R.id.h2);
		linear18 = findViewById(R.id.linear18);
		t3 = findViewById(R.id.t3);
		h3 = findViewById(R.id.h3);
		checkbox2 = findViewById(R.id.checkbox2);
		linear30 = findViewById(R.id.linear30);
		t4 = findViewById(R.id.t4);
		h4 = findViewById(R.id.h4);
		checkbox4 = findViewById(R.id.checkbox4);
		linear21 = findViewById(R.id.linear21);
		t5 = findViewById(R.id.t5);
		h5 = findViewById(R.id.h5);
		linear16 = findViewById(R.id.linear16);
		t6 = findViewById(R.id.t6);
		h6 = findViewById(R.id.h6);
		checkbox3 = findViewById(R.id.checkbox3);
		linear23 = findViewById(R.id.linear23);
		t7 = findViewById(R.id.t7);
		h7 = findViewById(R.id.h7);
		linear26 = findViewById(R.id.linear26);
		t8 = findViewById(R.id.t8);
		h8 = findViewById(R.id.h8);
		checkbox5 = findViewById(R.id.checkbox5);
		linear28 = findViewById(R.id.linear28);
		t9 = findViewById(R.id.t9);
		h9 = findViewById(R.id.h9);
		checkbox6 = findViewById(R.id.checkbox6);
		linear19 = findViewById(R.id.linear19);
		t10 = findViewById(R.id.t10);
		h10 = findViewById(R.id.h10);
		// The "lock" file drives checkbox1, "change" the theme switch, "history" checkbox5,
		// "recent" checkbox6, "website" checkbox3 and "locker" checkbox4; "password" and "start"
		// are only read here.
		app = getSharedPreferences("lock", Activity.MODE_PRIVATE);
		website = getSharedPreferences("website", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		password = getSharedPreferences("password", Activity.MODE_PRIVATE);
		setting = getSharedPreferences("start", Activity.MODE_PRIVATE);
		track = getSharedPreferences("history", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		// Opens "Locker" with a capital letter, a different name from the "locker" file on the
		// next line that checkbox4 uses.
		history = getSharedPreferences("Locker", Activity.MODE_PRIVATE);
		locker = getSharedPreferences("locker", Activity.MODE_PRIVATE);
		
		// Header tap: "0" in the start file opens BrowserMenuActivity and "1" closes this screen;
		// any other value, including the empty default when nothing was saved, leaves the tap
		// without effect.
		linear31.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (setting.getString("a", "").equals("0")) {
					open.setClass(getApplicationContext(), BrowserMenuActivity.class);
					startActivity(open);
				}
				if (setting.getString("a", "").equals("1")) {
					finish();
				}
			}
		});
		
		// The image repeats the header row's routing exactly.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (setting.getString("a", "").equals("0")) {
					open.setClass(getApplicationContext(), BrowserMenuActivity.class);
					startActivity(open);
				}
				if (setting.getString("a", "").equals("1")) {
					finish();
				}
			}
		});
		
		// Of the ten rows, only l2 has a click listener; it opens PrivacyPasswordActivity.
		l2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), PrivacyPasswordActivity.class);
				startActivity(open);
			}
		});
		
		// commit writes the file synchronously before returning; checked stores "0" and unchecked
		// "1", the encoding every switch on this screen shares.
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					app.edit().putString("a", "0").commit();
					
				}
				else {
					app.edit().putString("a", "1").commit();
				}
			}
		});
		
		// Unlike the other switches, this one also restyles the visible screen at once: when
		// checked, the h views get 0xFFF5F5F5 text and the t views 0xFFE0E0E0; when unchecked,
		// they get 0xFF212121 and 0xFF424242.
		checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					theme.edit().putString("a", "0").commit();
					h1.setTextColor(0xFFF5F5F5);
					h2.setTextColor(0xFFF5F5F5);
					h3.setTextColor(0xFFF5F5F5);
					h4.setTextColor(0xFFF5F5F5);
					h5.setTextColor(0xFFF5F5F5);
					h6.setTextColor(0xFFF5F5F5);
					h7.setTextColor(0xFFF5F5F5);
					h8.setTextColor(0xFFF5F5F5);
					h9.setTextColor(0xFFF5F5F5);
					h10.setTextColor(0xFFF5F5F5);
					t1.setTextColor(0xFFE0E0E0);
					t2.setTextColor(0xFFE0E0E0);
					t3.setTextColor(0xFFE0E0E0);
					t4.setTextColor(0xFFE0E0E0);
					t5.setTextColor(0xFFE0E0E0);
					t6.setTextColor(0xFFE0E0E0);
					t7.setTextColor(0xFFE0E0E0);
					t8.setTextColor(0xFFE0E0E0);
					t9.setTextColor(0xFFE0E0E0);
					t10.setTextColor(0xFFE0E0E0);
					// System bar colors are set through the helper, while the ten rows and the
					// container layouts are recolored inline below it.
					_DarkTheme();
					l1.setBackgroundColor(0xFF161823);
					l2.setBackgroundColor(0xFF161823);
					l1.setBackgroundColor(0xFF161823);
					l3.setBackgroundColor(0xFF161823);
					l4.setBackgroundColor(0xFF161823);
					l5.setBackgroundColor(0xFF161823);
					l6.setBackgroundColor(0xFF161823);
					l7.setBackgroundColor(0xFF161823);
					l8.setBackgroundColor(0xFF161823);
					l9.setBackgroundColor(0xFF161823);
					l10.setBackgroundColor(0xFF161823);
					// margin and topmargin take 0xFF263238 rather than the 0xFF161823 used for the
					// rows and containers.
					margin.setBackgroundColor(0xFF263238);
					topmargin.setBackgroundColor(0xFF263238);
					linear2.setBackgroundColor(0xFF161823);
					linear4.setBackgroundColor(0xFF161823);
					
				}
				else {
					// Unchecking stores "1" and restores the light palette; at startup an empty
					// stored value is treated the same as "1", since only "0" counts as dark.
					theme.edit().putString("a", "1").commit();
					h1.setTextColor(0xFF212121);
					h2.setTextColor(0xFF212121);
					h3.setTextColor(0xFF212121);
					h4.setTextColor(0xFF212121);
					h5.setTextColor(0xFF212121);
					h6.setTextColor(0xFF212121);
					h7.setTextColor(0xFF212121);
					h8.setTextColor(0xFF212121);
					h9.setTextColor(0xFF212121);
					h10.setTextColor(0xFF212121);
					t1.setTextColor(0xFF424242);
					t2.setTextColor(0xFF424242);
					t3.setTextColor(0xFF424242);
					t4.setTextColor(0xFF424242);
					t5.setTextColor(0xFF424242);
					t6.setTextColor(0xFF424242);
					t7.setTextColor(0xFF424242);
					t8.setTextColor(0xFF424242);
					t9.setTextColor(0xFF424242);
					t10.setTextColor(0xFF424242);
					_LightTheme();
					l1.setBackgroundColor(0xFFFFFFFF);
					l1.setBackgroundColor(0xFFFFFFFF);
					l2.setBackgroundColor(0xFFFFFFFF);
					l3.setBackgroundColor(0xFFFFFFFF);
					l4.setBackgroundColor(0xFFFFFFFF);
					l5.setBackgroundColor(0xFFFFFFFF);
					l6.setBackgroundColor(0xFFFFFFFF);
					l7.setBackgroundColor(0xFFFFFFFF);
					l8.setBackgroundColor(0xFFFFFFFF);
					l9.setBackgroundColor(0xFFFFFFFF);
					l10.setBackgroundColor(0xFFFFFFFF);
					margin.setBackgroundColor(0xFFE0E0E0);
					topmargin.setBackgroundColor(0xFFFFFFFF);
					// In the light palette only linear2 takes 0xFF1565C0, the same value
					// _LightTheme gives the status bar, while in the dark palette it matches the
					// rows.
					linear2.setBackgroundColor(0xFF1565C0);
					linear4.setBackgroundColor(0xFFFFFFFF);
				}
			}
		});
		
		checkbox4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// A programmatic setChecked from initializeLogic reaches this listener too, but only when
		// it changes the state, and then it writes back the value that was just read.
		checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					locker.edit().putString("a", "0").commit();
				}
				else {
					locker.edit().putString("a", "1").commit();
				}
			}
		});
		
		// This switch writes the "website" file, which the browser's site lock reads.
		checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					website.edit().putString("a", "0").commit();
				}
				else {
					website.edit().putString("a", "1").commit();
				}
			}
		});
		
		// checkbox5 mirrors its state into the "history" file, held in the field named track.
		checkbox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					track.edit().putString("a", "0").commit();
				}
				else {
					track.edit().putString("a", "1").commit();
				}
			}
		});
		
		// checkbox6 writes the "recent" file; initializeLogic and onPause read that same value to
		// decide whether the window is marked secure.
		checkbox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					hide.edit().putString("a", "0").commit();
				}
				else {
					hide.edit().putString("a", "1").commit();
				}
			}
		});
	}
	
	/**
	 * Order matters here: the secure flag and light bars are set first, then the switches are
	 * enabled or disabled, and finally each switch is loaded from its file, so any listener fired
	 * by a change applies last.
	 */
	private void initializeLogic() {
		vscroll1.setVerticalScrollBarEnabled(false);
		// FLAG_SECURE blocks screenshots and screen recording of this window and blanks it in the
		// recent-apps view.
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
		}
		// Light bars are the baseline; if the theme file holds "0", the checkbox2.setChecked(true)
		// below fires the listener, which switches the bars and every row to the dark palette.
		_LightTheme();
		// checkbox1, checkbox4 and checkbox3 can be changed by hand only when the password file
		// holds "0"; disabling them does not stop setChecked below from loading their saved state.
		if (password.getString("a", "").equals("0")) {
			checkbox1.setEnabled(true);
			checkbox4.setEnabled(true);
			checkbox3.setEnabled(true);
		}
		else {
			checkbox1.setEnabled(false);
			checkbox4.setEnabled(false);
			checkbox3.setEnabled(false);
		}
		// With nothing saved, getString returns "" and the else branch runs; if the box is already
		// unchecked, no listener fires and the file stays empty. A stored "0" that checks the box
		// fires the listener, which writes "0" again.
		if (app.getString("a", "").equals("0")) {
			checkbox1.setChecked(true);
		}
		else {
			checkbox1.setChecked(false);
		}
		// The checkbox4 state is loaded from the "locker" file, which its listener writes.
		if (locker.getString("a", "").equals("0")) {
			checkbox4.setChecked(true);
		}
		else {
			checkbox4.setChecked(false);
		}
		if (theme.getString("a", "").equals("0")) {
			checkbox2.setChecked(true);
		}
		else {
			checkbox2.setChecked(false);
		}
		if (track.getString("a", "").equals("0")) {
			checkbox5.setChecked(true);
		}
		else {
			checkbox5.setChecked(false);
		}
		if (hide.getString("a", "").equals("0")) {
			checkbox6.setChecked(true);
		}
		else {
			checkbox6.setChecked(false);
		}
		// The checkbox3 state comes from the "website" file, which its listener writes.
		if (website.getString("a", "").equals("0")) {
			checkbox3.setChecked(true);
		}
		else {
			checkbox3.setChecked(false);
		}
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	@Override
	public void onBackPressed() {
		if (setting.getString("a", "").equals("0")) {
			open.setClass(getApplicationContext(), BrowserMenuActivity.class);
			startActivity(open);
		}
		if (setting.getString("a", "").equals("1")) {
			open.setClass(getApplicationContext(), MoreOptionsActivity.class);
			startActivity(open);
		}
		if (setting.getString("a", "").equals("2")) {
			finish();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	/**
	 * Sets the status bar to #1565C0 and the navigation bar to #FFFFFF. Both steps run only above
	 * KitKat, and each first clears the translucent status flag and requests system bar drawing,
	 * which the bar colors need in order to show.
	 */
	private void _LightTheme() {
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
			Window _window = getWindow(); _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);_window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); _window.setStatusBarColor(Color.parseColor("#1565C0")); 
		}
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
			Window _window = getWindow(); _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);_window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); _window.setNavigationBarColor(Color.parseColor("#FFFFFF"));
		}
	}
	
	
	/**
	 * Dark counterpart of _LightTheme: the same flag steps, with both bars set to #161824.
	 */
	private void _DarkTheme() {
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
			Window _window = getWindow(); _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);_window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); _window.setStatusBarColor(Color.parseColor("#161824"));
		}
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) { 
			Window _window = getWindow(); _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);_window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); _window.setNavigationBarColor(Color.parseColor("#161824"));
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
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
		return random.nextInt(_max - _min + 1) + _min;
	}
	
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
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}

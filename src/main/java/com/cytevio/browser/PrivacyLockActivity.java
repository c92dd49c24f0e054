/*
 * Checks a typed password against "password"/"b". On a match it closes itself so the screen
 * beneath shows, or for the history lock it first opens BrowserActivity. initialize wires the
 * unlock button; initializeLogic applies the palette from "change"/"a" and FLAG_SECURE from
 * "recent"/"a". Back closes the whole task, so the only way on from this screen is the right
 * password.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the password before locked content shows: the app (from the home screen), a locked
 * website (from BrowserActivity) or the history (from MoreOptionsActivity).
 */
public class PrivacyLockActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private TextView textview2;
	private EditText edittext1;
	private Button unlock;
	
	private SharedPreferences password;
	private SharedPreferences track;
	private SharedPreferences view;
	private SharedPreferences theme;
	private SharedPreferences hide;
	private Intent open = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.privacy_lock);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		edittext1 = findViewById(R.id.edittext1);
		unlock = findViewById(R.id.unlock);
		password = getSharedPreferences("password", Activity.MODE_PRIVATE);
		track = getSharedPreferences("history", Activity.MODE_PRIVATE);
		view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		unlock.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Empty input is refused before any comparison, so while no password is stored
				// (the default "") no input can unlock.
				if (edittext1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter the password");
				}
				else {
					// The branch below needs "history"/"a" = "0" and "browser"/"a" = "1". The home
					// screen writes "0" to "browser" before starting this screen, so an app-lock
					// start never takes that branch.
					if (edittext1.getText().toString().equals(password.getString("b", ""))) {
						// The history lock is the one case where the locked screen opens after
						// this one; the app and website locks go back to the screen beneath.
						if (track.getString("a", "").equals("0") && view.getString("a", "").equals("1")) {
							open.setClass(getApplicationContext(), BrowserActivity.class);
							startActivity(open);
						}
						// finish runs after a match in both cases, taking this screen off the
						// stack.
						finish();
					}
					else {
						// A wrong entry leaves the typed text and the screen as they are.
						SketchwareUtil.showMessage(getApplicationContext(), "Wrong password");
					}
				}
			}
		});
	}
	
	private void initializeLogic() {
		// "0" picks one palette, and any other value picks the other.
		if (theme.getString("a", "").equals("0")) {
			linear1.setBackgroundColor(0xFF161823);
			textview1.setTextColor(0xFFF5F5F5);
			textview2.setTextColor(0xFFE0E0E0);
			edittext1.setTextColor(0xFFF5F5F5);
			edittext1.setHintTextColor(0xFFBDBDBD);
		}
		else {
			linear1.setBackgroundColor(0xFFFFFFFF);
			textview1.setTextColor(0xFF212121);
			textview2.setTextColor(0xFF424242);
			edittext1.setTextColor(0xFF212121);
			edittext1.setHintTextColor(0xFF757575);
		}
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	/**
	 * Back leaves the app instead of reaching the locked screen beneath.
	 */
	@Override
	public void onBackPressed() {
		finishAffinity();
	}
}

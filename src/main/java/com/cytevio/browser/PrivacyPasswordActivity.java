/*
 * Stores a new non-empty password and marks it as set, then reopens SettingsActivity and closes
 * itself. Empty input only shows a toast and stores nothing. initializeLogic colours the views by
 * "change"/"a" and applies FLAG_SECURE from "recent"/"a".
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
 * Sets the password that the app, history and website locks ask for. It is kept under key "b"
 * of the "password" file, and key "a" = "0" there lets SettingsActivity turn the locks on.
 */
public class PrivacyPasswordActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private TextView textview2;
	private EditText edittext1;
	private Button save;
	
	private SharedPreferences password;
	private SharedPreferences theme;
	private SharedPreferences hide;
	private Intent open = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.privacy_password);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		edittext1 = findViewById(R.id.edittext1);
		save = findViewById(R.id.save);
		password = getSharedPreferences("password", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The check uses the raw text, so a password of spaces only is accepted.
				if (edittext1.getText().toString().equals("")) {
					SketchwareUtil.showMessage(getApplicationContext(), "Enter a password");
				}
				else {
					// The password is written before the "0" marker, each with commit, so the
					// SettingsActivity started below reads both. A later save replaces the earlier
					// password.
					password.edit().putString("b", edittext1.getText().toString()).commit();
					password.edit().putString("a", "0").commit();
					SketchwareUtil.showMessage(getApplicationContext(), "Password saved");
					// Settings is opened again so that it reads the stored "0" and enables the
					// lock switches.
					open.setClass(getApplicationContext(), SettingsActivity.class);
					// Settings starts anew so that its startup reads the marker just stored.
					startActivity(open);
					// Finishing here means back from Settings does not return to this screen.
					finish();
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
}

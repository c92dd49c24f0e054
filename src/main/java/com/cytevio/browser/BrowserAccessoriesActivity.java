/*
 * Shows the one stored favourite and reopens its page in BrowserActivity on tap. initialize binds
 * the views, opens five preference files and sets the tap handler. initializeLogic then parses the
 * stored JSON into mapK, picks the palette from "change"/"a" and sets FLAG_SECURE from
 * "recent"/"a". The tap handler reads mapK, so it depends on initializeLogic having filled it; the
 * row stays hidden while nothing is stored, so it cannot be tapped before that.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Favourites screen: the page that BrowserActivity's "Add to favorites" stored as one JSON map
 * under key "a" of the "d" file.
 */
public class BrowserAccessoriesActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private LinearLayout favorite;
	private TextView title;
	private TextView url;
	private TextView empty;
	
	private SharedPreferences favorites;
	private SharedPreferences web;
	private SharedPreferences view;
	private SharedPreferences theme;
	private SharedPreferences hide;
	/**
	 * Empty until initializeLogic parses the stored map. The tap handler reads its "Url" entry,
	 * which it can only do once the map has been filled.
	 */
	private HashMap<String, Object> mapK = new HashMap<>();
	private Intent open = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.browser_accessories);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		favorite = findViewById(R.id.favorite);
		title = findViewById(R.id.title);
		url = findViewById(R.id.url);
		empty = findViewById(R.id.empty);
		favorites = getSharedPreferences("d", Activity.MODE_PRIVATE);
		web = getSharedPreferences("url", Activity.MODE_PRIVATE);
		view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		// "14" makes BrowserActivity load the URL of the extra "b".
		favorite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Both writes use commit, which saves before returning, so BrowserActivity reads
				// "14" and "0" when it starts. The "0" in "browser" makes its back press return to
				// the home screen.
				web.edit().putString("a", "14").commit();
				view.edit().putString("a", "0").commit();
				open.setAction(Intent.ACTION_VIEW);
				open.setClass(getApplicationContext(), BrowserActivity.class);
				open.putExtra("b", mapK.get("Url").toString());
				startActivity(open);
			}
		});
	}
	
	private void initializeLogic() {
		// An empty or missing value hides the row and shows the empty note. Otherwise the map must
		// hold both "Title" and "Url", because toString on a missing entry throws.
		if (favorites.getString("a", "").equals("")) {
			favorite.setVisibility(View.GONE);
			empty.setVisibility(View.VISIBLE);
		}
		else {
			mapK = new Gson().fromJson(favorites.getString("a", ""), new TypeToken<HashMap<String, Object>>(){}.getType());
			title.setText(mapK.get("Title").toString());
			url.setText(mapK.get("Url").toString());
		}
		// "0" selects one fixed palette; any other value, including unset, selects the other.
		if (theme.getString("a", "").equals("0")) {
			linear1.setBackgroundColor(0xFF161823);
			textview1.setBackgroundColor(0xFF263238);
			title.setTextColor(0xFFF5F5F5);
			url.setTextColor(0xFFE0E0E0);
			empty.setTextColor(0xFFE0E0E0);
		}
		else {
			linear1.setBackgroundColor(0xFFFFFFFF);
			textview1.setBackgroundColor(0xFF1565C0);
			title.setTextColor(0xFF212121);
			url.setTextColor(0xFF1565C0);
			empty.setTextColor(0xFF424242);
		}
		// FLAG_SECURE keeps the window out of screenshots and the recent-apps preview while
		// "recent"/"a" is "0".
		if (hide.getString("a", "").equals("0")) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
}

/*
 * Runs a one-WebView browser screen. It loads a start page picked by a stored code, records each
 * visit in a newest-first history list kept as JSON in preferences, and paints bars, panels and
 * icons dark or light from a stored flag. onCreate binds views and listeners through initialize,
 * then calls initializeLogic once storage permission is settled. Page callbacks, the history
 * adapter and the back button read the same preference flags, so a flag one handler writes changes
 * how the others act. File picking, downloads and full-screen video go to the platform through
 * activity results, DownloadManager and a WebChromeClient subclass.
 */
package com.cytevio.browser;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class BrowserActivity extends AppCompatActivity {
	
	/**
	 * Request code for the single-file picker opened by the openFileChooser overloads.
	 * onActivityResult routes this code to mUploadMessage and hands back at most one URI.
	 */
	private static final int FILECHOOSER_RESULTCODE = 1;
	/**
	 * Request code for the picker launched from onShowFileChooser. Its result is parsed into a URI
	 * array for uploadMessage.
	 */
	public static final int REQUEST_SELECT_FILE = 100;
	
	/**
	 * Request code whose result branch turns each picked content URI into a file path through
	 * FileUtil. It handles several picks through ClipData or a single one through getData.
	 */
	public final int REQ_CD_FP = 101;
	
	/**
	 * Pending single-URI upload callback. An openFileChooser overload sets it, and
	 * onActivityResult answers it and clears it to null so it is answered once.
	 */
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * Pending multi-URI upload callback from onShowFileChooser. A newer request answers any older
	 * one with null before taking its place.
	 */
	public ValueCallback<Uri[]> uploadMessage;
	
	private LinearLayout linear17;
	private LinearLayout simple;
	private LinearLayout history;
	private LinearLayout options;
	private LinearLayout topmargin;
	private ProgressBar progressbar1;
	private LinearLayout bg;
	private LinearLayout bottom_margin;
	private LinearLayout linear1;
	private LinearLayout linear53;
	private LinearLayout linear4;
	private LinearLayout linear15;
	private LinearLayout sbot;
	private LinearLayout hbot;
	private ImageView imageview1;
	private ImageView imageview2;
	private TextView url;
	private TextView error;
	private TextView textviewtabs;
	private ImageView dropd;
	private TextView textview8;
	private ImageView imageview40;
	private TextView textview9;
	private WebView webview1;
	private LinearLayout errl;
	private TextView title1;
	private ImageView imageview13;
	private TextView title;
	private TextView message;
	private LinearLayout linear16;
	private LinearLayout refresh;
	private LinearLayout home;
	private LinearLayout refresh1;
	private TextView textview3;
	private LinearLayout home1;
	private TextView textview4;
	private LinearLayout bottom_navigation;
	private LinearLayout linear8;
	private LinearLayout linear9;
	private LinearLayout linear10;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private ImageView imageview5;
	private ImageView imageview6;
	private ImageView imageview7;
	private ImageView imageview8;
	private LinearLayout htop;
	private LinearLayout stop;
	private ImageView imageview9;
	private ImageView imageview11;
	private LinearLayout margin;
	private LinearLayout margin2;
	private LinearLayout linear49;
	private LinearLayout hlinear;
	private LinearLayout linear31;
	private TextView textview6;
	private LinearLayout linear57;
	private LinearLayout linear32;
	private ImageView imageview14;
	private ImageView imageview43;
	private ImageView imageview15;
	private ListView listview1;
	private LinearLayout marr;
	private ScrollView vscroll1;
	private LinearLayout main;
	private LinearLayout linear42;
	private TextView textview7;
	private ImageView imageview16;
	private LinearLayout linear38;
	private LinearLayout mar;
	private LinearLayout searchButton;
	private LinearLayout settingsButton;
	private LinearLayout copyLinkButton;
	private LinearLayout emptyButton;
	private LinearLayout closeOptionsButton;
	private LinearLayout shareButton;
	private LinearLayout favoriteButton;
	private LinearLayout incognitoTabButton;
	private LinearLayout incognitoSearchButton;
	private LinearLayout exitButton;
	private ImageView imageview4;
	private TextView t1;
	private ImageView imageview20;
	private TextView t2;
	private ImageView imageview26;
	private TextView t5;
	private LinearLayout linear45;
	private TextView t3;
	private CheckBox checkbox1;
	private ImageView imageview39;
	private TextView t10;
	private ImageView imageview18;
	private TextView t8;
	private ImageView imageview19;
	private TextView t4;
	private ImageView imageview28;
	private TextView t7;
	private ImageView imageview27;
	private TextView t6;
	private ImageView imageview29;
	private TextView t9;
	
	/**
	 * Preference handles, each opened in initialize. Nearly every flag is a string under key "a",
	 * compared against "0", "1" and so on.
	 */
	private SharedPreferences web;
	private SharedPreferences last;
	private SharedPreferences tab;
	private SharedPreferences lock;
	private SharedPreferences website;
	private SharedPreferences secure;
	private SharedPreferences theme;
	private SharedPreferences view;
	private SharedPreferences hsti;
	private SharedPreferences savedHistoryPrefs;
	private SharedPreferences track;
	private SharedPreferences hide;
	
	private SharedPreferences start;
	private SharedPreferences drop;
	private SharedPreferences bookmarks;
	private SharedPreferences favorites;
	private SharedPreferences optionsPanel;
	

	/**
	 * One builder is reused for every clear-history prompt. Title, message and buttons are set
	 * again before each show, so earlier settings are overwritten.
	 */
	private AlertDialog.Builder clear;
	private AlertDialog.Builder delete;
	 
	/**
	 * A single Timer for the screen's lifetime. Each page's progress-polling task runs on its
	 * background thread and posts back to the UI thread.
	 */
	private Timer _timer = new Timer();
	
	/**
	 * The progress task of the page now loading. It is kept so the next page start and onDestroy
	 * can cancel it.
	 */
	private TimerTask timer;
	
	private String unusedText = ""; 
	
	private double zoomLevel = 0;
	/**
	 * Holds the URL of the page last sent through the share button.
	 */
	private String share = "";
	
	/**
	 * The history entry under construction. onPageStarted makes a fresh map per tracked visit, and
	 * onPageFinished writes the finished title into whatever map this field holds.
	 */
	private HashMap<String, Object> mapV = new HashMap<>();
	/**
	 * The favorite entry built on each favorite click. It is serialised to JSON and stored as one
	 * value.
	 */
	private HashMap<String, Object> mapK = new HashMap<>();
	
	private ArrayList<String> more = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> hst = new ArrayList<>();
	/**
	 * Visited pages, newest at index 0. Each entry maps Title, Time, Date, timeInMS and Url to
	 * strings. The list is saved as JSON under key "x" of savedHistoryPrefs and shown through
	 * Listview1Adapter.
	 */
	private ArrayList<HashMap<String, Object>> historyItems = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> sessionItems = new ArrayList<>();
	
	/**
	 * One Intent reused for every screen this activity starts. setClass only swaps the target, so
	 * an action or extra put on it earlier, such as extra "b" from a history tap, stays on later
	 * launches too.
	 */
	private Intent open = new Intent();
	/**
	 * Picker intent set up in initialize to accept any MIME type and several files at once.
	 */
	private Intent fp = new Intent(Intent.ACTION_GET_CONTENT);
	/**
	 * Shared calendar. onPageStarted replaces it on each tracked visit, and the favorite button
	 * stamps its entry with whatever instant it last held: the last tracked page start, or the
	 * moment this activity was created.
	 */
	private Calendar cal = Calendar.getInstance();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.browser);
		// initialize has to run before initializeLogic. It binds every view and preference field
		// that initializeLogic, the listeners and the page callbacks use.
		initialize(_savedInstanceState);
		// The page loads at once only if both storage permissions are already held; otherwise
		// loading waits for the permission result.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
			initializeLogic();
		}
		else {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, final String[] _permissions, final int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	/**
	 * Binds every view and preference field and attaches all click, list and page listeners.
	 * Nothing is loaded here; loading starts in initializeLogic.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear17 = findViewById(R.id.linear17);
		simple = findViewById(R.id.simple);
		history = findViewById(R.id.history);
		options = findViewById(R.id.options);
		topmargin = findViewById(R.id.topmargin);
		progressbar1 = findViewById(R.id.progressbar1);
		bg = findViewById(R.id.bg);
		bottom_margin = findViewById(R.id.bottom_margin);
		linear1 = findViewById(R.id.linear1);
		linear53 = findViewById(R.id.linear53);
		linear4 = findViewById(R.id.linear4);
		linear15 = findViewById(R.id.linear15);
		sbot = findViewById(R.id.sbot);
		hbot = findViewById(R.id.hbot);
		imageview1 = findViewById(R.id.imageview1);
		imageview2 = findViewById(R.id.imageview2);
		url = findViewById(R.id.url);
		error = findViewById(R.id.error);
		textviewtabs = findViewById(R.id.textviewtabs);
		dropd = findViewById(R.id.dropd);
		textview8 = findViewById(R.id.textview8);
		imageview40 = findViewById(R.id.imageview40);
		textview9 = findViewById(R.id.textview9);
		webview1 = findViewById(R.id.webview1);
		// JavaScript and zoom are on before any page can load. initializeLogic turns them on again
		// along with the rest of the display settings.
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setSupportZoom(true);
		errl = findViewById(R.id.errl);
		title1 = findViewById(R.id.title1);
		imageview13 = findViewById(R.id.imageview13);
		title = findViewById(R.id.title);
		message = findViewById(R.id.message);
		linear16 = findViewById(R.id.linear16);
		refresh = findViewById(R.id.refresh);
		home = findViewById(R.id.home);
		refresh1 = findViewById(R.id.refresh1);
		textview3 = findViewById(R.id.textview3);
		home1 = findViewById(R.id.home1);
		textview4 = findViewById(R.id.textview4);
		bottom_navigation = findViewById(R.id.bottom_navigation);
		linear8 = findViewById(R.id.linear8);
		linear9 = findViewById(R.id.linear9);
		linear10 = findViewById(R.id.linear10);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		imageview5 = findViewById(R.id.imageview5);
		imageview6 = findViewById(R.id.imageview6);
		imageview7 = findViewById(R.id.imageview7);
		imageview8 = findViewById(R.id.imageview8);
		htop = findViewById(R.id.htop);
		stop = findViewById(R.id.stop);
		imageview9 = findViewById(R.id.imageview9);
		imageview11 = findViewById(R.id.imageview11);
		margin = findViewById(R.id.margin);
		margin2 = findViewById(R.id.margin2);
		linear49 = findViewById(R.id.linear49);
		hlinear = findViewById(R.id.hlinear);
		linear31 = findViewById(R.id.linear31);
		textview6 = findViewById(R.id.textview6);
		linear57 = findViewById(R.id.linear57);
		linear32 = findViewById(R.id.linear32);
		imageview14 = findViewById(R.id.imageview14);
		imageview43 = findViewById(R.id.imageview43);
		imageview15 = findViewById(R.id.imageview15);
		listview1 = findViewById(R.id.listview1);
		marr = findViewById(R.id.marr);
		vscroll1 = findViewById(R.id.vscroll1);
		main = findViewById(R.id.main);
		linear42 = findViewById(R.id.linear42);
		textview7 = findViewById(R.id.textview7);
		imageview16 = findViewById(R.id.imageview16);
		linear38 = findViewById(R.id.linear38);
		mar = findViewById(R.id.mar);
		searchButton = findViewById(R.id.a1);
		settingsButton = findViewById(R.id.a7);
		copyLinkButton = findViewById(R.id.a8);
		emptyButton = findViewById(R.id.a9);
		closeOptionsButton = findViewById(R.id.a10);
		shareButton = findViewById(R.id.a3);
		favoriteButton = findViewById(R.id.a2);
		incognitoTabButton = findViewById(R.id.a4);
		incognitoSearchButton = findViewById(R.id.a5);
		exitButton = findViewById(R.id.a6);
		imageview4 = findViewById(R.id.imageview4);
		t1 = findViewById(R.id.t1);
		imageview20 = findViewById(R.id.imageview20);
		t2 = findViewById(R.id.t2);
		imageview26 = findViewById(R.id.imageview26);
		t5 = findViewById(R.id.t5);
		linear45 = findViewById(R.id.linear45);
		t3 = findViewById(R.id.t3);
		checkbox1 = findViewById(R.id.checkbox1);
		imageview39 = findViewById(R.id.imageview39);
		t10 = findViewById(R.id.t10);
		imageview18 = findViewById(R.id.imageview18);
		t8 = findViewById(R.id.t8);
		imageview19 = findViewById(R.id.imageview19);
		t4 = findViewById(R.id.t4);
		imageview28 = findViewById(R.id.imageview28);
		t7 = findViewById(R.id.t7);
		imageview27 = findViewById(R.id.imageview27);
		t6 = findViewById(R.id.t6);
		imageview29 = findViewById(R.id.imageview29);
		t9 = findViewById(R.id.t9);
		// Every flag is a string read from key "a" of its file, and a missing key reads as "".
		// Field names differ from file names, for example "change" is stored in the field theme,
		// so match on the file name.
		web = getSharedPreferences("url", Activity.MODE_PRIVATE);
		last = getSharedPreferences("visit", Activity.MODE_PRIVATE);
		tab = getSharedPreferences("type", Activity.MODE_PRIVATE);
		lock = getSharedPreferences("lock", Activity.MODE_PRIVATE);
		website = getSharedPreferences("website", Activity.MODE_PRIVATE);
		secure = getSharedPreferences("secure", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		view = getSharedPreferences("browser", Activity.MODE_PRIVATE);
		hsti = getSharedPreferences("increase", Activity.MODE_PRIVATE);
		savedHistoryPrefs = getSharedPreferences("m", Activity.MODE_PRIVATE);
		clear = new AlertDialog.Builder(this);
		track = getSharedPreferences("history", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		delete = new AlertDialog.Builder(this);
		optionsPanel = getSharedPreferences("v", Activity.MODE_PRIVATE);
		start = getSharedPreferences("start", Activity.MODE_PRIVATE);
		// Any MIME type is accepted, and EXTRA_ALLOW_MULTIPLE lets the picker return several files
		// through ClipData.
		fp.setType("*/*");
		fp.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		drop = getSharedPreferences("down", Activity.MODE_PRIVATE);
		bookmarks = getSharedPreferences("b", Activity.MODE_PRIVATE);
		favorites = getSharedPreferences("d", Activity.MODE_PRIVATE);
		
		simple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		linear15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Hi");
			}
		});
		
		// sbot and hbot swap with each other, and bottom_margin follows hbot. A tap on sbot shows
		// the bottom bar and its hide control; a tap on hbot hides both again and brings sbot
		// back. initializeLogic starts with sbot hidden.
		sbot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sbot.setVisibility(View.GONE);
				bottom_margin.setVisibility(View.VISIBLE);
				hbot.setVisibility(View.VISIBLE);
			}
		});
		
		hbot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sbot.setVisibility(View.VISIBLE);
				bottom_margin.setVisibility(View.GONE);
				hbot.setVisibility(View.GONE);
			}
		});
		
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), BrowserMenuActivity.class);
				startActivity(open);
			}
		});
		
		// Page callbacks drive the progress bar, the address text, the forward-arrow tint, the
		// site lock, the connection check and history recording.
		webview1.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				// After loading, the address field shows the page title; onPageStarted had put the
				// raw URL there.
				progressbar1.setVisibility(View.GONE);
				url.setText(webview1.getTitle());
				// Forward-arrow tint. With theme "0" (dark) the arrow is bright when forward
				// navigation is possible and dark grey when not; the light scheme uses near-black
				// and light grey instead. The same block recurs in onPageStarted, the theme
				// checkbox, initializeLogic, onResume and onBackPressed.
				if (theme.getString("a", "").equals("0")) {
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFF263238);
				}
				else {
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFFE0E0E0);
				}
				// When tracking added an entry at page start, mapV is that same map in
				// historyItems, so this puts the finished title into the in-memory entry.
				mapV.put("Title", url.getText().toString());
				super.onPageFinished(_param1, _param2);
			}
			
			@Override
			public void onPageStarted(WebView _param1, String _url, Bitmap _param3) {
				// The bar is shown and the address field gets the URL being loaded; onPageFinished
				// hides the bar again.
				progressbar1.setVisibility(View.VISIBLE);
				url.setText(_url);
				// Progress is polled every 10 ms on the shared Timer thread. Each page start
				// cancels the previous page's task before it schedules its own.
				if (timer != null) {
					timer.cancel();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								progressbar1.setProgress(webview1.getProgress());
							}
						});
					}
				};
				// The first poll runs after 10 ms and then every 10 ms, until the next page start
				// or onDestroy cancels it.
				_timer.scheduleAtFixedRate(timer, 10, 10);
				if (theme.getString("a", "").equals("0")) {
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFF263238);
				}
				else {
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFFE0E0E0);
				}
				// With website flag "0", a URL containing any of the listed site addresses opens
				// PrivacyLockActivity. The check is a substring test, so a matching address
				// anywhere in the URL triggers it. initializeLogic removes this flag when secure
				// is "0".
				if (website.getString("a", "").equals("0")) {
					if (_url.contains("https://www.facebook.com")) {
						open.setClass(getApplicationContext(), PrivacyLockActivity.class);
						startActivity(open);
					}
					if (_url.contains("https://m.facebook.com")) {
						open.setClass(getApplicationContext(), PrivacyLockActivity.class);
						startActivity(open);
					}
					if (_url.contains("https://www.instagram.com")) {
						open.setClass(getApplicationContext(), PrivacyLockActivity.class);
						startActivity(open);
					}
					if (_url.contains("https://www.twitter.com")) {
						open.setClass(getApplicationContext(), PrivacyLockActivity.class);
						startActivity(open);
					}
					if (_url.contains("https://mobile.twitter.com")) {
						open.setClass(getApplicationContext(), PrivacyLockActivity.class);
						startActivity(open);
					}
				}
				// title1 is filled here because the history entry below takes its Title from it.
				title1.setText(webview1.getTitle());
				// Each page start checks the network again, so the page and the offline panel swap
				// as connectivity changes.
				_Connection();
				// This hides the bar at once when the WebView already reports full progress at
				// start.
				if (progressbar1.getProgress() == 100) {
					progressbar1.setVisibility(View.GONE);
				}
				// The saved list under key "x" replaces the in-memory list before the new entry is
				// added, and the list is saved again right after, so no visit is lost.
				if (!savedHistoryPrefs.getString("x", "").equals("")) {
					historyItems = new Gson().fromJson(savedHistoryPrefs.getString("x", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
				}
				// Tracking is on unless the "history" flag is exactly "0". A missing flag reads as
				// "", which is not "0", so history is recorded by default.
				if (!track.getString("a", "").equals("0")) {
					mapV = new HashMap<>();
					mapV.put("Title", title1.getText().toString());
					// cal is taken afresh, so each entry carries the time of its visit. "hh:mm
					// aa" is a 12-hour clock with an AM/PM marker. "ddMMM yyyy" puts a two-digit
					// day directly before the short month name, with no space.
					cal = Calendar.getInstance();
					mapV.put("Time", new SimpleDateFormat("hh:mm aa").format(cal.getTime()));
					mapV.put("Date", new SimpleDateFormat("ddMMM yyyy").format(cal.getTime()));
					// Epoch milliseconds are stored as a string, so the JSON entry holds every
					// field as text.
					mapV.put("timeInMS", String.valueOf(cal.getTimeInMillis()));
					mapV.put("Url", _url);
					// Insert at 0 keeps newest first. Visiting page A and then page B gives [B,
					// A].
					historyItems.add(0, mapV);
					// A new adapter is set because historyItems may have just been replaced by a
					// list parsed from JSON. The old adapter would still point at the previous
					// list.
					listview1.setAdapter(new Listview1Adapter(historyItems));
					// commit writes at once, so the saved list matches memory before the page
					// keeps loading.
					savedHistoryPrefs.edit().putString("x", new Gson().toJson(historyItems)).commit();
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
				super.onPageStarted(_param1, _url, _param3);
			}
		});
		
		// Reload plus a fresh connection check, so the offline panel updates at once when the
		// network came back.
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webview1.reload();
				_Connection();
			}
		});
		
		// Opens BrowserMenuActivity through the shared intent, with any action or extras already
		// on it.
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), BrowserMenuActivity.class);
				startActivity(open);
			}
		});
		
		// Back in page history when there is one; otherwise the menu screen opens in place of
		// leaving.
		linear8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (webview1.canGoBack()) {
					webview1.goBack();
				}
				else {
					open.setClass(getApplicationContext(), BrowserMenuActivity.class);
					startActivity(open);
				}
			}
		});
		
		// Forward only when the WebView has a forward entry; otherwise the tap does nothing.
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (webview1.canGoForward()) {
					webview1.goForward();
				}
			}
		});
		
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Setting optionsPanel "a" to "0" marks the options panel as open. onBackPressed then
				// closes the panel instead of navigating.
				optionsPanel.edit().putString("a", "0").commit();
				simple.setVisibility(View.GONE);
				history.setVisibility(View.GONE);
				options.setVisibility(View.VISIBLE);
			}
		});
		
		linear12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webview1.reload();
				_Connection();
			}
		});
		
		// htop and stop swap with each other. htop hides the top bar linear1 and shows stop; stop
		// brings linear1 back. initializeLogic starts with stop hidden.
		htop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear1.setVisibility(View.GONE);
				stop.setVisibility(View.VISIBLE);
				htop.setVisibility(View.GONE);
			}
		});
		
		stop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				linear1.setVisibility(View.VISIBLE);
				htop.setVisibility(View.VISIBLE);
				stop.setVisibility(View.GONE);
			}
		});
		
		linear57.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Not available!");
			}
		});
		
		linear32.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ask the user to confirm before clearing the history
				clear.setTitle("Clear History");
				clear.setMessage("Do you really want to clear all history?");
				clear.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						// clear() empties the list in place, so the current adapter sees the
						// change and notifying it is enough. The empty list is saved, so the next
						// page does not bring the old entries back.
						historyItems.clear();
						savedHistoryPrefs.edit().putString("x", new Gson().toJson(historyItems)).commit();
						((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
					}
				});
				clear.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface _dialog, int _which) {
						
					}
				});
				clear.create().show();
			}
		});
		
		// A history tap starts a new BrowserActivity. Start code "14" makes its initializeLogic
		// load extra "b", the tapped entry's Url, and view flag "0" selects the plain browser
		// layout. The position indexes historyItems directly.
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, final int _position, long _param4) {
				web.edit().putString("a", "14").commit();
				view.edit().putString("a", "0").commit();
				open.setAction(Intent.ACTION_VIEW);
				open.setClass(getApplicationContext(), BrowserActivity.class);
				open.putExtra("b", historyItems.get(_position).get("Url").toString());
				startActivity(open);
			}
		});
		
		// Returning true consumes the long press, so no item click follows it.
		listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> _param1, View _param2, final int _param3, long _param4) {
				return true;
			}
		});
		
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), SearchActivity.class);
				startActivity(open);
			}
		});
		
		// The start flag "2" is written just after SettingsActivity is launched.
		settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), SettingsActivity.class);
				startActivity(open);
				start.edit().putString("a", "2").commit();
			}
		});
		
		// Puts the current page URL on the clipboard as plain text, then returns to the plain
		// browser panel.
		copyLinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "Link Copied");
				((ClipboardManager)getSystemService(getApplicationContext().CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("clipboard", webview1.getUrl()));
				simple.setVisibility(View.VISIBLE);
				history.setVisibility(View.GONE);
				options.setVisibility(View.GONE);
			}
		});
		
		emptyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		closeOptionsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				simple.setVisibility(View.VISIBLE);
				history.setVisibility(View.GONE);
				options.setVisibility(View.GONE);
			}
		});
		
		// Sends the current URL as text/plain through the system chooser.
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				share = webview1.getUrl();
				final Intent sendPageUrl = new Intent(Intent.ACTION_SEND);
				// set the type
				sendPageUrl.setType("text/plain");
				sendPageUrl.putExtra(Intent.EXTRA_TEXT, share);
				// start the chooser for sharing
				startActivity(Intent.createChooser(sendPageUrl, "Share Page using"));
			}
		});
		
		// Builds one favorite from the address-field text and current URL. It is stored as a
		// single JSON object under "a" of the "d" file, so each add replaces the favorite stored
		// before. Time and date come from cal as last set.
		favoriteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				mapK = new HashMap<>();
				mapK.put("Title", url.getText().toString());
				mapK.put("Time", new SimpleDateFormat("hh:mm aa").format(cal.getTime()));
				mapK.put("Date", new SimpleDateFormat("ddMMM yyyy").format(cal.getTime()));
				mapK.put("timeInMS", String.valueOf(cal.getTimeInMillis()));
				mapK.put("Url", webview1.getUrl());
				favorites.edit().putString("a", new Gson().toJson(mapK)).commit();
				SketchwareUtil.showMessage(getApplicationContext(), "Added to favorites!");
				simple.setVisibility(View.VISIBLE);
				history.setVisibility(View.GONE);
				options.setVisibility(View.GONE);
			}
		});
		
		incognitoTabButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IcognitotabActivity.class);
				startActivity(open);
			}
		});
		
		incognitoSearchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IncognitoSearchActivity.class);
				startActivity(open);
			}
		});
		
		// finishAffinity finishes this activity and the ones below it in the task that share its
		// affinity.
		exitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finishAffinity();
			}
		});
		
		checkbox1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// Theme switch. Checked applies the dark scheme and stores theme "0"; unchecked applies
		// the light one and stores "1". Both return to the plain browser panel. The stored value
		// is what onResume, the history rows and the page callbacks read later.
		checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _isChecked) {
				if (_isChecked) {
					url.setTextColor(0xFFF5F5F5);
					error.setTextColor(0xFFF5F5F5);
					textviewtabs.setTextColor(0xFFF5F5F5);
					_WebDark();
					_DarkTheme();
					linear1.setBackgroundColor(0xFF161823);
					bg.setBackgroundColor(0xFF161823);
					errl.setBackgroundColor(0xFF161823);
					webview1.setBackgroundColor(0xFF161823);
					title.setTextColor(0xFFE0E0E0);
					message.setTextColor(0xFFEEEEEE);
					textview3.setTextColor(0xFFF5F5F5);
					textview4.setTextColor(0xFFF5F5F5);
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFF263238);
					hlinear.setBackgroundColor(0xFF161823);
					margin.setBackgroundColor(0xFF263238);
					history.setBackgroundColor(0xFF161823);
					listview1.setBackgroundColor(0xFF161823);
					margin2.setBackgroundColor(0xFF263238);
					options.setBackgroundColor(0xFF263238);
					mar.setBackgroundColor(0xFF263238);
					main.setBackgroundColor(0xFF161823);
					searchButton.setBackgroundColor(0xFF161823);
					settingsButton.setBackgroundColor(0xFF161823);
					copyLinkButton.setBackgroundColor(0xFF161823);
					shareButton.setBackgroundColor(0xFF161823);
					favoriteButton.setBackgroundColor(0xFF161823);
					incognitoTabButton.setBackgroundColor(0xFF161823);
					incognitoSearchButton.setBackgroundColor(0xFF161823);
					exitButton.setBackgroundColor(0xFF161823);
					emptyButton.setBackgroundColor(0xFF161823);
					t1.setTextColor(0xFFF5F5F5);
					t2.setTextColor(0xFFF5F5F5);
					t5.setTextColor(0xFFF5F5F5);
					t5.setTextColor(0xFFF5F5F5);
					t8.setTextColor(0xFFF5F5F5);
					t8.setTextColor(0xFFF5F5F5);
					t4.setTextColor(0xFFF5F5F5);
					t7.setTextColor(0xFFF5F5F5);
					t9.setTextColor(0xFFF5F5F5);
					closeOptionsButton.setBackgroundColor(0xFF161823);
					t10.setTextColor(0xFFF5F5F5);
					linear38.setBackgroundColor(0xFF161823);
					vscroll1.setBackgroundColor(0xFF161823);
					t3.setTextColor(0xFFF5F5F5);
					t6.setTextColor(0xFFF5F5F5);
					marr.setBackgroundColor(0xFF263238);
					theme.edit().putString("a", "0").commit();
					bottom_margin.setBackgroundColor(0xFF263238);
					bottom_navigation.setBackgroundColor(0xFF161823);
					simple.setVisibility(View.VISIBLE);
					options.setVisibility(View.GONE);
					history.setVisibility(View.GONE);
				}
				else {
					simple.setVisibility(View.VISIBLE);
					options.setVisibility(View.GONE);
					history.setVisibility(View.GONE);
					theme.edit().putString("a", "1").commit();
					bottom_margin.setBackgroundColor(0xFFE0E0E0);
					bottom_navigation.setBackgroundColor(0xFFFFFFFF);
					marr.setBackgroundColor(0xFFFFFFFF);
					t6.setTextColor(0xFF263238);
					vscroll1.setBackgroundColor(0xFFFFFFFF);
					t10.setTextColor(0xFF263238);
					closeOptionsButton.setBackgroundColor(0xFFFFFFFF);
					linear38.setBackgroundColor(0xFFFFFFFF);
					t1.setTextColor(0xFF263238);
					t2.setTextColor(0xFF263238);
					t5.setTextColor(0xFF263238);
					t5.setTextColor(0xFF263238);
					t8.setTextColor(0xFF263238);
					t8.setTextColor(0xFF263238);
					t4.setTextColor(0xFF263238);
					t7.setTextColor(0xFF263238);
					t9.setTextColor(0xFF263238);
					t3.setTextColor(0xFF263238);
					searchButton.setBackgroundColor(0xFFFFFFFF);
					settingsButton.setBackgroundColor(0xFFFFFFFF);
					copyLinkButton.setBackgroundColor(0xFFFFFFFF);
					shareButton.setBackgroundColor(0xFFFFFFFF);
					favoriteButton.setBackgroundColor(0xFFFFFFFF);
					incognitoTabButton.setBackgroundColor(0xFFFFFFFF);
					incognitoSearchButton.setBackgroundColor(0xFFFFFFFF);
					exitButton.setBackgroundColor(0xFFFFFFFF);
					emptyButton.setBackgroundColor(0xFFFFFFFF);
					mar.setBackgroundColor(0xFFE0E0E0);
					main.setBackgroundColor(0xFF1565C0);
					options.setBackgroundColor(0xFFE0E0E0);
					margin2.setBackgroundColor(0xFF263238);
					listview1.setBackgroundColor(0xFF161823);
					history.setBackgroundColor(0xFF161823);
					hlinear.setBackgroundColor(0xFF1565C0);
					margin.setBackgroundColor(0xFF263238);
					topmargin.setBackgroundColor(0xFFE0E0E0);
					url.setTextColor(0xFF1565C0);
					error.setTextColor(0xFF1565C0);
					textviewtabs.setTextColor(0xFFFFFFFF);
					_LightTheme();
					linear1.setBackgroundColor(0xFF1565C0);
					bg.setBackgroundColor(0xFFFFFFFF);
					bottom_margin.setBackgroundColor(0xFFE0E0E0);
					errl.setBackgroundColor(0xFFFFFFFF);
					webview1.setBackgroundColor(0xFFFFFFFF);
					title.setTextColor(0xFF1976D2);
					message.setTextColor(0xFF1565C0);
					textview3.setTextColor(0xFF1565C0);
					textview4.setTextColor(0xFF1565C0);
					if (webview1.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
					}
				}
				// After either scheme the display settings are applied again and a fresh chrome
				// client is installed in place of the one the WebView held.
				webview1.getSettings().setJavaScriptEnabled(true);
				webview1.getSettings().setLoadWithOverviewMode(true);
				webview1.getSettings().setUseWideViewPort(true);
				webview1.getSettings().setSupportZoom(true);
				webview1.getSettings().setBuiltInZoomControls(true);
				webview1.getSettings().setDisplayZoomControls(false);
				webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
				
				webview1.setScrollbarFadingEnabled(false);
				// onShowFileChooser is the platform's upload callback: it stores the callback and
				// launches the intent built from the params under REQUEST_SELECT_FILE. Each
				// openFileChooser overload stores a single-URI callback and opens a generic
				// any-type picker under FILECHOOSER_RESULTCODE.
				webview1.setWebChromeClient(new CustomWebClient() {
					protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
						mUploadMessage = uploadMsg;
						Intent i = new Intent(Intent.ACTION_GET_CONTENT);
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("*/*");
						startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
					}
					
					public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
						// The WebView waits for an answer to each upload callback, so a request
						// still pending is answered with null before the new one is stored.
						if (uploadMessage != null) {
							uploadMessage.onReceiveValue(null);
							uploadMessage = null;
						}
						
						uploadMessage = filePathCallback;
						
						Intent intent = fileChooserParams.createIntent();
						try
						{
							startActivityForResult(intent, REQUEST_SELECT_FILE);
						} catch (ActivityNotFoundException e){
							uploadMessage = null;
							Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
							return false;
						}
						return true;
					}
					
					public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
						mUploadMessage = uploadMsg;
						Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.setType("*/*");
						startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
					}
					
					protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
						mUploadMessage = uploadMsg;
						Intent i = new Intent(Intent.ACTION_GET_CONTENT);
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("*/*");
						startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
					}
					
				});
			}
		});
	}
	
	/**
	 * Loads the start page, installs the download handler and chrome client, sets layout, history
	 * list, screen-capture flag and colour scheme from stored flags. It runs once, either from
	 * onCreate or from the permission result.
	 */
	private void initializeLogic() {
		webview1.setWebChromeClient(new CustomWebClient());
		// The start code in the "url" file picks the first page. Each if is tested on its own;
		// "13" loads intent extra "a", "14" loads extra "b", and a missing or unknown code loads
		// nothing, leaving the WebView blank. A history tap, for example, stores "14" and passes
		// the URL as "b".
		if(web.getString("a", "").equals("0")) {
			webview1.loadUrl("https://www.google.com");
		}
		if(web.getString("a", "").equals("1")) {
			webview1.loadUrl("https://www.facebook.com");
		}
		if(web.getString("a", "").equals("2")) {
			webview1.loadUrl("https://www.instagram.com");
		}
		if(web.getString("a", "").equals("3")) {
			webview1.loadUrl("https://www.youtube.com");
		}
		if(web.getString("a", "").equals("4")) {
			webview1.loadUrl("https://www.twitter.com");
		}
		if(web.getString("a", "").equals("5")) {
			webview1.loadUrl("https://www.flipkart.com");
		}
		if(web.getString("a", "").equals("6")) {
			webview1.loadUrl("https://www.amazon.in");
		}
		if(web.getString("a", "").equals("7")) {
			webview1.loadUrl("https://www.wikipedia.com");
		}
		if(web.getString("a", "").equals("8")) {
			webview1.loadUrl("https://www.gaana.com");
		}
		if(web.getString("a", "").equals("9")) {
			webview1.loadUrl("https://www.netflix.com");
		}
		if(web.getString("a", "").equals("8")) {
			webview1.loadUrl("https://www.gaana.com");
		}
		if(web.getString("a", "").equals("9")) {
			webview1.loadUrl("https://www.netflix.com");
		}
		if(web.getString("a", "").equals("10")) {
			webview1.loadUrl("https://www.hotstar.com");
		}
		if(web.getString("a", "").equals("11")) {
			webview1.loadUrl("https://www.olx.in");
		}
		if(web.getString("a", "").equals("12")) {
			webview1.loadUrl("https://m.youtube.com/feed/trending");
		}
		if(web.getString("a", "").equals("13")) {
			webview1.loadUrl(getIntent().getStringExtra("a"));
		}
		if(web.getString("a", "").equals("14")) {
			webview1.loadUrl(getIntent().getStringExtra("b"));
		}
		url.setText(webview1.getUrl());
		url.setVisibility(View.VISIBLE);
		// The top bar starts shown (its restore control hidden) and the bottom bar starts open
		// (its show control hidden).
		stop.setVisibility(View.GONE);
		sbot.setVisibility(View.GONE);
		progressbar1.setVisibility(View.VISIBLE);
		webview1.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
				Intent i = new Intent("android.intent.action.VIEW");
				i.setData(Uri.parse(_url));
				startActivity(i);
			}
		});
		// Downloads go through DownloadManager. The request carries the page's cookies and user
		// agent, so the server sees the same session. The file name is guessed from URL, content
		// disposition and MIME type, and the file is saved to the public Downloads directory with
		// a completion notification.
		webview1.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String _url, String _userAgent, String _contentDisposition, String _mimetype, long _contentLength) {
				try {
					DownloadManager.Request request = new DownloadManager.Request(Uri.parse(_url));
					request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(_url));
					request.addRequestHeader("User-Agent", _userAgent);
					request.setDescription("Downloading file...");
					request.setTitle(URLUtil.guessFileName(_url, _contentDisposition, _mimetype));
					request.allowScanningByMediaScanner();
					request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
					// The Download folder under external storage is created when missing; a failed
					// mkdirs is only logged, and the request is still queued.
					File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Download");
					
					if (!file.exists()) {
						if(!file.mkdirs()){
							Log.e("TravellerLog ::", "Problem creating Image folder");
						}
					}
					request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(_url, _contentDisposition, _mimetype));
					DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
					final long id = dm.enqueue(request);
					showMessage("Downloading File....");
					// ACTION_DOWNLOAD_COMPLETE is broadcast for any finished download. Each queued
					// download adds one receiver, which shows its message when its own download
					// is done and then unregisters itself.
					BroadcastReceiver onComplete = new BroadcastReceiver() {
						public void onReceive(Context _context, Intent _intent) {
							if (_intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
								return;
							}
							showMessage("Download Complete!");
							unregisterReceiver(this);
						}
					};
					registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
				} catch (Exception e) {
					showMessage(e.toString());
				}
			}
		});
		_Connection();
		// Secure flag "0" removes the website lock flag. It then reads as "", not "0", and
		// onPageStarted opens no lock screen.
		if (secure.getString("a", "").equals("0")) {
			website.edit().remove("a").commit();
		}
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webview1.setScrollbarFadingEnabled(false);
		webview1.setWebChromeClient(new CustomWebClient() {
			protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				
				uploadMessage = filePathCallback;
				
				Intent intent = fileChooserParams.createIntent();
				try
				{
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e){
					uploadMessage = null;
					Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
					return false;
				}
				return true;
			}
			
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}
			
		});
		// View flag "0" shows the plain browser panel and "1" shows the history panel. Any other
		// value leaves both as the layout declares.
		if (view.getString("a", "").equals("0")) {
			simple.setVisibility(View.VISIBLE);
			history.setVisibility(View.GONE);
		}
		if (view.getString("a", "").equals("1")) {
			simple.setVisibility(View.GONE);
			history.setVisibility(View.VISIBLE);
		}
		// Saved history is read before the adapter is attached, so the list shows earlier visits
		// at once. An empty or missing value keeps the empty list.
		if (!savedHistoryPrefs.getString("x", "").equals("")) {
			historyItems = new Gson().fromJson(savedHistoryPrefs.getString("x", ""), new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
		}
		listview1.setAdapter(new Listview1Adapter(historyItems));
		((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
		// With the "recent" flag "0", FLAG_SECURE keeps the window out of screenshots and shows it
		// blank in the recent-apps view.
		if (hide.getString("a", "").equals("0")) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
		vscroll1.setVerticalScrollBarEnabled(false);
		listview1.setVerticalScrollBarEnabled(false);
		// Initial colour scheme from the stored theme flag: "0" dark, anything else, a missing
		// flag included, light. The colours match the theme checkbox handler.
		if (theme.getString("a", "").equals("0")) {
			url.setTextColor(0xFFF5F5F5);
			error.setTextColor(0xFFF5F5F5);
			textviewtabs.setTextColor(0xFFF5F5F5);
			_WebDark();
			_DarkTheme();
			linear1.setBackgroundColor(0xFF161823);
			bg.setBackgroundColor(0xFF161823);
			bottom_margin.setBackgroundColor(0xFF263238);
			bottom_navigation.setBackgroundColor(0xFF161823);
			errl.setBackgroundColor(0xFF161823);
			webview1.setBackgroundColor(0xFF161823);
			title.setTextColor(0xFFE0E0E0);
			message.setTextColor(0xFFEEEEEE);
			textview3.setTextColor(0xFFF5F5F5);
			textview4.setTextColor(0xFFF5F5F5);
			if (webview1.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
			}
			topmargin.setBackgroundColor(0xFF263238);
			hlinear.setBackgroundColor(0xFF161823);
			margin.setBackgroundColor(0xFF263238);
			history.setBackgroundColor(0xFF161823);
			listview1.setBackgroundColor(0xFF161823);
			margin2.setBackgroundColor(0xFF263238);
			options.setBackgroundColor(0xFF263238);
			mar.setBackgroundColor(0xFF263238);
			main.setBackgroundColor(0xFF161823);
			searchButton.setBackgroundColor(0xFF161823);
			settingsButton.setBackgroundColor(0xFF161823);
			copyLinkButton.setBackgroundColor(0xFF161823);
			shareButton.setBackgroundColor(0xFF161823);
			favoriteButton.setBackgroundColor(0xFF161823);
			incognitoTabButton.setBackgroundColor(0xFF161823);
			incognitoSearchButton.setBackgroundColor(0xFF161823);
			exitButton.setBackgroundColor(0xFF161823);
			emptyButton.setBackgroundColor(0xFF161823);
			t1.setTextColor(0xFFF5F5F5);
			t2.setTextColor(0xFFF5F5F5);
			t5.setTextColor(0xFFF5F5F5);
			t5.setTextColor(0xFFF5F5F5);
			t8.setTextColor(0xFFF5F5F5);
			t8.setTextColor(0xFFF5F5F5);
			t4.setTextColor(0xFFF5F5F5);
			t7.setTextColor(0xFFF5F5F5);
			t9.setTextColor(0xFFF5F5F5);
			closeOptionsButton.setBackgroundColor(0xFF161823);
			t10.setTextColor(0xFFF5F5F5);
			linear38.setBackgroundColor(0xFF161823);
			vscroll1.setBackgroundColor(0xFF161823);
			t3.setTextColor(0xFFF5F5F5);
			t6.setTextColor(0xFFF5F5F5);
			marr.setBackgroundColor(0xFF263238);
		}
		else {
			marr.setBackgroundColor(0xFFFFFFFF);
			t6.setTextColor(0xFF263238);
			vscroll1.setBackgroundColor(0xFFFFFFFF);
			t10.setTextColor(0xFF263238);
			closeOptionsButton.setBackgroundColor(0xFFFFFFFF);
			linear38.setBackgroundColor(0xFFFFFFFF);
			t1.setTextColor(0xFF263238);
			t2.setTextColor(0xFF263238);
			t5.setTextColor(0xFF263238);
			t5.setTextColor(0xFF263238);
			t8.setTextColor(0xFF263238);
			t8.setTextColor(0xFF263238);
			t4.setTextColor(0xFF263238);
			t7.setTextColor(0xFF263238);
			t9.setTextColor(0xFF263238);
			t3.setTextColor(0xFF263238);
			searchButton.setBackgroundColor(0xFFFFFFFF);
			settingsButton.setBackgroundColor(0xFFFFFFFF);
			copyLinkButton.setBackgroundColor(0xFFFFFFFF);
			shareButton.setBackgroundColor(0xFFFFFFFF);
			favoriteButton.setBackgroundColor(0xFFFFFFFF);
			incognitoTabButton.setBackgroundColor(0xFFFFFFFF);
			incognitoSearchButton.setBackgroundColor(0xFFFFFFFF);
			exitButton.setBackgroundColor(0xFFFFFFFF);
			emptyButton.setBackgroundColor(0xFFFFFFFF);
			mar.setBackgroundColor(0xFFE0E0E0);
			main.setBackgroundColor(0xFF1565C0);
			options.setBackgroundColor(0xFFE0E0E0);
			margin2.setBackgroundColor(0xFF263238);
			listview1.setBackgroundColor(0xFF161823);
			history.setBackgroundColor(0xFF161823);
			hlinear.setBackgroundColor(0xFF1565C0);
			margin.setBackgroundColor(0xFF263238);
			topmargin.setBackgroundColor(0xFFE0E0E0);
			url.setTextColor(0xFF1565C0);
			error.setTextColor(0xFF1565C0);
			textviewtabs.setTextColor(0xFFFFFFFF);
			_LightTheme();
			linear1.setBackgroundColor(0xFF1565C0);
			bg.setBackgroundColor(0xFFFFFFFF);
			bottom_margin.setBackgroundColor(0xFFE0E0E0);
			errl.setBackgroundColor(0xFFFFFFFF);
			webview1.setBackgroundColor(0xFFFFFFFF);
			title.setTextColor(0xFF1976D2);
			message.setTextColor(0xFF1565C0);
			textview3.setTextColor(0xFF1565C0);
			textview4.setTextColor(0xFF1565C0);
			if (webview1.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
			}
		}
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webview1.setScrollbarFadingEnabled(false);
		webview1.setWebChromeClient(new CustomWebClient() {
			protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				
				uploadMessage = filePathCallback;
				
				Intent intent = fileChooserParams.createIntent();
				try
				{
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e){
					uploadMessage = null;
					Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
					return false;
				}
				return true;
			}
			
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}
			
		});
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			
			case FILECHOOSER_RESULTCODE:{
				if (mUploadMessage == null) {
					return;
				}
				// A cancel or missing data gives null, so the page's callback is still answered
				// and the page stops waiting.
				Uri result = _data == null || _resultCode != RESULT_OK ? null : _data.getData();
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
				break;
			}
			case REQUEST_SELECT_FILE:{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
				{
					if (uploadMessage == null)
						return;
					// parseResult turns the picker result into a URI array, or null when the pick
					// was cancelled.
					uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(_resultCode, _data));
					uploadMessage = null;
				}
				break;
			}
			// Builds a list of file paths: one per ClipData item when several files were picked,
			// or one from getData for a single file. Nothing is added when the result is not OK or
			// there is no data.
			case REQ_CD_FP:{
				if (_resultCode == Activity.RESULT_OK) {
					ArrayList<Object> _filePath = new ArrayList<>();
					if (_data != null) {
						if (_data.getClipData() != null) {
							for (int _index = 0; _index < _data.getClipData().getItemCount(); _index++) {
								ClipData.Item _item = _data.getClipData().getItemAt(_index);
								_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _item.getUri()));
							}
						}
						else {
							_filePath.add(FileUtil.convertUriToFilePath(getApplicationContext(), _data.getData()));
						}
					}
				}
				break;
			}
			default:break;
		}
	}
	
	@Override
	public void onBackPressed() {
		if(view.getString("a", "").equals("0")) {
			if(optionsPanel.getString("a", "").equals("0")) {
				optionsPanel.edit().putString("a", "1").commit();
				simple.setVisibility(View.VISIBLE);
				history.setVisibility(View.GONE);
				options.setVisibility(View.GONE);
			} else {
				if (webview1.canGoBack()) {
					webview1.goBack();
					// After going back the forward arrow is tinted again, since there is now a
					// page to go forward to.
					if (theme.getString("a", "").equals("0")) {
						if (webview1.canGoForward()) {
							imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
						}
						else {
							imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
						}
					}
					else {
						if (webview1.canGoForward()) {
							imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
						}
						else {
							imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
						}
					}
				} else {
					open.setClass(getApplicationContext(), BrowserMenuActivity.class);
					startActivity(open);
				}
			}
		}
		if(view.getString("a", "").equals("1")) {
			open.setClass(getApplicationContext(), MoreOptionsActivity.class);
			startActivity(open);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// FLAG_SECURE is set again on pause when the "recent" flag is "0", so the window stays
		// hidden from the recent-apps view.
		if (hide.getString("a", "").equals("0")) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// History is saved on every stop, so entries added or changed in memory outlast the
		// process.
		savedHistoryPrefs.edit().putString("x", new Gson().toJson(historyItems)).commit();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The progress task of the last page is cancelled, so the Timer no longer holds this
		// screen.
		if (timer != null) {
			timer.cancel();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (theme.getString("a", "").equals("0")) {
			url.setTextColor(0xFFF5F5F5);
			error.setTextColor(0xFFF5F5F5);
			textviewtabs.setTextColor(0xFFF5F5F5);
			_WebDark();
			_DarkTheme();
			linear1.setBackgroundColor(0xFF161823);
			bg.setBackgroundColor(0xFF161823);
			bottom_margin.setBackgroundColor(0xFF263238);
			bottom_navigation.setBackgroundColor(0xFF161823);
			errl.setBackgroundColor(0xFF161823);
			webview1.setBackgroundColor(0xFF161823);
			title.setTextColor(0xFFE0E0E0);
			message.setTextColor(0xFFEEEEEE);
			textview3.setTextColor(0xFFF5F5F5);
			textview4.setTextColor(0xFFF5F5F5);
			if (webview1.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
			}
			topmargin.setBackgroundColor(0xFF263238);
			hlinear.setBackgroundColor(0xFF161823);
			margin.setBackgroundColor(0xFF263238);
			history.setBackgroundColor(0xFF161823);
			listview1.setBackgroundColor(0xFF161823);
			margin2.setBackgroundColor(0xFF263238);
			options.setBackgroundColor(0xFF263238);
			mar.setBackgroundColor(0xFF263238);
			main.setBackgroundColor(0xFF161823);
			searchButton.setBackgroundColor(0xFF161823);
			settingsButton.setBackgroundColor(0xFF161823);
			copyLinkButton.setBackgroundColor(0xFF161823);
			shareButton.setBackgroundColor(0xFF161823);
			favoriteButton.setBackgroundColor(0xFF161823);
			incognitoTabButton.setBackgroundColor(0xFF161823);
			incognitoSearchButton.setBackgroundColor(0xFF161823);
			exitButton.setBackgroundColor(0xFF161823);
			emptyButton.setBackgroundColor(0xFF161823);
			t1.setTextColor(0xFFF5F5F5);
			t2.setTextColor(0xFFF5F5F5);
			t5.setTextColor(0xFFF5F5F5);
			t5.setTextColor(0xFFF5F5F5);
			t8.setTextColor(0xFFF5F5F5);
			t8.setTextColor(0xFFF5F5F5);
			t4.setTextColor(0xFFF5F5F5);
			t7.setTextColor(0xFFF5F5F5);
			t9.setTextColor(0xFFF5F5F5);
			closeOptionsButton.setBackgroundColor(0xFF161823);
			t10.setTextColor(0xFFF5F5F5);
			linear38.setBackgroundColor(0xFF161823);
			vscroll1.setBackgroundColor(0xFF161823);
			t3.setTextColor(0xFFF5F5F5);
			t6.setTextColor(0xFFF5F5F5);
			marr.setBackgroundColor(0xFF263238);
		}
		else {
			marr.setBackgroundColor(0xFFFFFFFF);
			t6.setTextColor(0xFF263238);
			vscroll1.setBackgroundColor(0xFFFFFFFF);
			t10.setTextColor(0xFF263238);
			closeOptionsButton.setBackgroundColor(0xFFFFFFFF);
			linear38.setBackgroundColor(0xFFFFFFFF);
			t1.setTextColor(0xFF263238);
			t2.setTextColor(0xFF263238);
			t5.setTextColor(0xFF263238);
			t5.setTextColor(0xFF263238);
			t8.setTextColor(0xFF263238);
			t8.setTextColor(0xFF263238);
			t4.setTextColor(0xFF263238);
			t7.setTextColor(0xFF263238);
			t9.setTextColor(0xFF263238);
			t3.setTextColor(0xFF263238);
			searchButton.setBackgroundColor(0xFFFFFFFF);
			settingsButton.setBackgroundColor(0xFFFFFFFF);
			copyLinkButton.setBackgroundColor(0xFFFFFFFF);
			shareButton.setBackgroundColor(0xFFFFFFFF);
			favoriteButton.setBackgroundColor(0xFFFFFFFF);
			incognitoTabButton.setBackgroundColor(0xFFFFFFFF);
			incognitoSearchButton.setBackgroundColor(0xFFFFFFFF);
			exitButton.setBackgroundColor(0xFFFFFFFF);
			emptyButton.setBackgroundColor(0xFFFFFFFF);
			mar.setBackgroundColor(0xFFE0E0E0);
			main.setBackgroundColor(0xFF1565C0);
			options.setBackgroundColor(0xFFE0E0E0);
			margin2.setBackgroundColor(0xFF263238);
			listview1.setBackgroundColor(0xFF161823);
			history.setBackgroundColor(0xFF161823);
			hlinear.setBackgroundColor(0xFF1565C0);
			margin.setBackgroundColor(0xFF263238);
			topmargin.setBackgroundColor(0xFFE0E0E0);
			url.setTextColor(0xFF1565C0);
			error.setTextColor(0xFF1565C0);
			textviewtabs.setTextColor(0xFFFFFFFF);
			_LightTheme();
			linear1.setBackgroundColor(0xFF1565C0);
			bg.setBackgroundColor(0xFFFFFFFF);
			bottom_margin.setBackgroundColor(0xFFE0E0E0);
			errl.setBackgroundColor(0xFFFFFFFF);
			webview1.setBackgroundColor(0xFFFFFFFF);
			title.setTextColor(0xFF1976D2);
			message.setTextColor(0xFF1565C0);
			textview3.setTextColor(0xFF1565C0);
			textview4.setTextColor(0xFF1565C0);
			if (webview1.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
			}
		}
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webview1.setScrollbarFadingEnabled(false);
		webview1.setWebChromeClient(new CustomWebClient() {
			protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}
				
				uploadMessage = filePathCallback;
				
				Intent intent = fileChooserParams.createIntent();
				try
				{
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e){
					uploadMessage = null;
					Toast.makeText(getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
					return false;
				}
				return true;
			}
			
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("*/*");
				startActivityForResult(Intent.createChooser(intent, "File Browser"), FILECHOOSER_RESULTCODE);
			}
			
			protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("*/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
			}
			
		});
	}
	
	
	/**
	 * Adapter for the history list. Its count comes from the list it was given, while each row
	 * reads historyItems at the same position. The two match because every replacement of
	 * historyItems is followed by a new adapter. Each row shows URL, title, time and date and has
	 * a control that removes the entry.
	 */
	public class Listview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Listview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The row id is just its position, so ids shift when an entry above is removed.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = (LayoutInflater)getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View _view = _v;
			// A recycled row view is reused as is; only a missing one is inflated from the row
			// layout.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.history, null);
			}
			
			final LinearLayout linear6 = _view.findViewById(R.id.linear6);
			final LinearLayout linear2 = _view.findViewById(R.id.linear2);
			final LinearLayout linear3 = _view.findViewById(R.id.linear3);
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear7 = _view.findViewById(R.id.linear7);
			final ImageView clear = _view.findViewById(R.id.clear);
			final TextView textview6 = _view.findViewById(R.id.textview6);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			final TextView textview5 = _view.findViewById(R.id.textview5);
			final TextView textview4 = _view.findViewById(R.id.textview4);
			
			textview1.setText(historyItems.get(_position).get("Url").toString());
			textview6.setText(historyItems.get(_position).get("Title").toString());
			textview5.setText(historyItems.get(_position).get("Time").toString());
			textview4.setText(historyItems.get(_position).get("Date").toString());
			// Removing a row starts a fresh BrowserActivity through the shared intent and stores
			// view "1" so the history panel shows. It then deletes the entry at this row's
			// position, saves the list and refreshes the adapter.
			linear3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					open.setClass(getApplicationContext(), BrowserActivity.class);
					startActivity(open);
					view.edit().putString("a", "1").commit();
					historyItems.remove(_position);
					savedHistoryPrefs.edit().putString("x", new Gson().toJson(historyItems)).commit();
					((BaseAdapter)listview1.getAdapter()).notifyDataSetChanged();
				}
			});
			// Row text and the remove icon follow the stored theme: near-white for "0", blue for
			// anything else.
			if (theme.getString("a", "").equals("0")) {
				clear.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
				textview1.setTextColor(0xFFF5F5F5);
				textview5.setTextColor(0xFFF5F5F5);
				textview6.setTextColor(0xFFF5F5F5);
				textview4.setTextColor(0xFFF5F5F5);
			}
			else {
				clear.getDrawable().setColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_IN);
				textview1.setTextColor(0xFF1565C0);
				textview5.setTextColor(0xFF1565C0);
				textview6.setTextColor(0xFF1565C0);
				textview4.setTextColor(0xFF1565C0);
			}
			
			return _view;
		}
	}
	
	/**
	 * Light scheme for the window bars, icons and rounded backgrounds. Status and navigation bar
	 * colours are set only above KitKat, after the translucent-status flag is cleared and
	 * system-bar drawing is enabled. Corner radii are in pixels: 80 rounds the address pill, 10
	 * the refresh and home buttons.
	 */
	private void _LightTheme() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			w.setStatusBarColor(Color.parseColor("#1565C0"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
		}
		imageview2.getDrawable().setColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_IN);
		imageview5.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview7.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview8.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview9.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview13.getDrawable().setColorFilter(Color.parseColor("#1565C0"), PorterDuff.Mode.SRC_IN);
		imageview11.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		GradientDrawable addressShape = new GradientDrawable();
		addressShape.setColor(Color.parseColor("#FFFFFF"));
		addressShape.setCornerRadius(80);
		linear4.setBackground(addressShape);
		GradientDrawable refreshShape = new GradientDrawable();
		refreshShape.setColor(Color.parseColor("#1565C0"));
		refreshShape.setCornerRadius(10);
		refresh.setBackground(refreshShape);
		GradientDrawable refresh1Shape = new GradientDrawable();
		refresh1Shape.setColor(Color.parseColor("#FFFFFF"));
		refresh1Shape.setCornerRadius(10);
		refresh1.setBackground(refresh1Shape);
		GradientDrawable homeShape = new GradientDrawable();
		homeShape.setColor(Color.parseColor("#1565C0"));
		homeShape.setCornerRadius(10);
		home.setBackground(homeShape);
		GradientDrawable home1Shape = new GradientDrawable();
		home1Shape.setColor(Color.parseColor("#FFFFFF"));
		home1Shape.setCornerRadius(10);
		home1.setBackground(home1Shape);
	}
	
	
	/**
	 * Shows a bottom sheet from the browser_sheet layout. The sheet's container is made
	 * transparent, so only the layout's own background shows.
	 */
	private void _BottomSheet() {
		BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
		View bottomSheetView;
		bottomSheetView = getLayoutInflater().inflate(R.layout.browser_sheet,null);
		bottomSheetDialog.setContentView(bottomSheetView);
		Button b1, b2, b3, b4, b5, b6, b7, b8;
		b1 = findViewById(R.id.button1);
		b2 = findViewById(R.id.button2);
		b3 = findViewById(R.id.button3);
		b4 = findViewById(R.id.button4);
		b5 = findViewById(R.id.button5);
		b6 = findViewById(R.id.button6);
		b7 = findViewById(R.id.button7);
		b8 = findViewById(R.id.button8);
		
		bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
		
		bottomSheetDialog.show();
	}
	
	
	/**
	 * Swaps the page for the offline panel by network state. With no active network, the WebView,
	 * address and progress bar hide and the error panel shows. Wi-Fi or mobile data reverses that.
	 * Any other network type leaves visibility as it was.
	 */
	private void _Connection() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				webview1.setVisibility(View.VISIBLE);
				url.setVisibility(View.VISIBLE);
				progressbar1.setVisibility(View.VISIBLE);
				errl.setVisibility(View.GONE);
				error.setVisibility(View.GONE);
			}
			else {
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					webview1.setVisibility(View.VISIBLE);
					url.setVisibility(View.VISIBLE);
					progressbar1.setVisibility(View.VISIBLE);
					errl.setVisibility(View.GONE);
					error.setVisibility(View.GONE);
				}
			}
		}
		else {
			webview1.setVisibility(View.GONE);
			url.setVisibility(View.GONE);
			progressbar1.setVisibility(View.GONE);
			errl.setVisibility(View.VISIBLE);
			error.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	/**
	 * Dark counterpart of _LightTheme: dark status and navigation bars, near-white icon tints, a
	 * dark address pill and light refresh and home buttons with the same corner radii.
	 */
	private void _DarkTheme() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			w.setStatusBarColor(Color.parseColor("#161824"));
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			Window w = getWindow();
			w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			
			w.setNavigationBarColor(Color.parseColor("#161824"));
		}
		imageview2.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview5.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview7.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview8.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview9.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview13.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview11.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		GradientDrawable addressShape = new GradientDrawable();
		addressShape.setColor(Color.parseColor("#263238"));
		addressShape.setCornerRadius(80);
		linear4.setBackground(addressShape);
		GradientDrawable refreshShape = new GradientDrawable();
		refreshShape.setColor(Color.parseColor("#F5F5F5"));
		refreshShape.setCornerRadius(10);
		refresh.setBackground(refreshShape);
		GradientDrawable refresh1Shape = new GradientDrawable();
		refresh1Shape.setColor(Color.parseColor("#161824"));
		refresh1Shape.setCornerRadius(10);
		refresh1.setBackground(refresh1Shape);
		GradientDrawable homeShape = new GradientDrawable();
		homeShape.setColor(Color.parseColor("#F5F5F5"));
		homeShape.setCornerRadius(10);
		home.setBackground(homeShape);
		GradientDrawable home1Shape = new GradientDrawable();
		home1Shape.setColor(Color.parseColor("#161824"));
		home1Shape.setCornerRadius(10);
		home1.setBackground(home1Shape);
	}
	
	
	
	private void _WebDark() {
	}
	
	/**
	 * Applies the WebView display settings. Overview mode with a wide viewport fits pages to the
	 * screen width, pinch zoom works without on-screen buttons, and scrollbars overlay the content
	 * and do not fade.
	 */
	private void _Setting() {
		webview1.getSettings().setJavaScriptEnabled(true);
		webview1.getSettings().setLoadWithOverviewMode(true);
		webview1.getSettings().setUseWideViewPort(true);
		webview1.getSettings().setSupportZoom(true);
		webview1.getSettings().setBuiltInZoomControls(true);
		webview1.getSettings().setDisplayZoomControls(false);
		webview1.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
		webview1.setScrollbarFadingEnabled(false);
	}
	
	private void _Fullscreen() {
	}
	
	private void _Dekstop() {
	}
	
	/**
	 * Chrome client that shows full-screen video. onShowCustomView lays the video view over the
	 * whole window and changes system UI and orientation; onHideCustomView removes it, restores
	 * both and tells the WebView full-screen has ended.
	 */
	public class CustomWebClient extends WebChromeClient {
		
		protected FrameLayout frame;
		private View mCustomView;
		private WebChromeClient.CustomViewCallback mCustomViewCallback;
		private int mOriginalOrientation = 0;
		private int mOriginalSystemUiVisibility;
		
		@Override
		public Bitmap getDefaultVideoPoster() {
			if (BrowserActivity.this == null) {
				return null;
			}
			
			// The app logo, decoded from resources, is the poster shown before a video starts.
			return BitmapFactory.decodeResource(BrowserActivity.this.getApplicationContext().getResources(), R.drawable.ic_logo);
		}
		
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// if a view is already shown, hide it instead of showing the new one
			if (mCustomView != null) {
				onHideCustomView();
				return;
			}
			
			mCustomView = view;
			// The current system UI visibility is saved so onHideCustomView can restore it
			// exactly.
			mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
			// Show applies the value held and keeps the orientation asked for before, and hide
			// restores that one and resets the field to 0.
			int requested = getRequestedOrientation();
			setRequestedOrientation(mOriginalOrientation);
			mOriginalOrientation = requested;
			mCustomViewCallback = callback;
			((FrameLayout)getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// The custom view covers the window through a full-size decor child while this
			// visibility value applies; the saved one comes back on hide.
			getWindow().getDecorView().setSystemUiVisibility(3846);
		}
		
		@Override
		public void onHideCustomView() {
			((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
			this.mCustomView = null;
			getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
			setRequestedOrientation(mOriginalOrientation);
			mOriginalOrientation = 0;
			// The callback tells the WebView the custom view is gone so it leaves full-screen
			// mode; the field is then cleared for the next show.
			mCustomViewCallback.onCustomViewHidden();
			mCustomViewCallback = null;
		}
	}
	
	private void _extra(){
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast on the application context, so it does not depend on this activity staying
		// alive.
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
		// Converts density-independent pixels to pixels for this screen: 16 at density 2.0 gives
		// 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width of the display in pixels, taken from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height of the display in pixels, taken from the resources' display metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}

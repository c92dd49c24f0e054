/*
 * Runs a private browsing screen built around one WebView. At creation it binds the views, wires
 * the click handlers and page callbacks, then picks a start page from a stored choice and paints a
 * dark or light palette. Page loads drive a progress bar fed by a shared Timer that polls the
 * WebView every 100 ms. They also show the address while loading and the title when done, and
 * recheck the network so an offline panel can replace the page. The same theme branch, keyed on
 * the "a" entry of the "change" preferences, is repeated at creation, on resume, on page events
 * and on back navigation to keep the forward icon and colors current. An inner WebChromeClient
 * moves full-screen video onto the window's decor view and restores orientation and system UI
 * afterwards.
 */
package com.cytevio.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds every view reference as a field that the handlers read and write directly, so views must
 * be bound in initialize before initializeLogic or any callback touches them.
 */
public class IncognitoBrowserActivity extends AppCompatActivity {
	
	/**
	 * One Timer shared by every page load; each load schedules a new task on it, so stopping the
	 * polling means cancelling the task, not the Timer.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout simple;
	private LinearLayout topmargin;
	private ProgressBar progressbar1;
	private LinearLayout bg;
	private LinearLayout bottom_margin;
	private LinearLayout linear1;
	private ImageView imageview1;
	private LinearLayout linear4;
	private LinearLayout linear15;
	private LinearLayout hbot;
	private LinearLayout sbot;
	private ImageView imageview2;
	private TextView url;
	private TextView error;
	private TextView textviewtabs;
	private ImageView dropd;
	private TextView textview8;
	private ImageView imageview12;
	private TextView textview9;
	private WebView webview2;
	private LinearLayout errl;
	private ImageView imageview10;
	private TextView textview1;
	private TextView textview2;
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
	private LinearLayout linear18;
	private LinearLayout htop;
	private LinearLayout stop;
	private ImageView imageview9;
	private ImageView imageview11;
	/**
	 * Preferences whose "a" entry selects the start page; read only in initializeLogic.
	 */
	private SharedPreferences incognito;
	/**
	 * Preferences whose "a" entry selects the palette: "0" gives dark, and any other value,
	 * including the "" returned when it is unset, gives light.
	 */
	private SharedPreferences theme;
	private SharedPreferences hide;
	
	/**
	 * Task polling the page now loading; it is swapped for a new one on each page start.
	 */
	private TimerTask timer;
	/**
	 * Reused intent whose target is set to the tab screen before each start; the tab button, the
	 * home button and the back fallback all share it.
	 */
	private Intent open = new Intent();
	private Intent link = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.incognito_browser);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		simple = findViewById(R.id.simple);
		topmargin = findViewById(R.id.topmargin);
		progressbar1 = findViewById(R.id.progressbar1);
		bg = findViewById(R.id.bg);
		bottom_margin = findViewById(R.id.bottom_margin);
		linear1 = findViewById(R.id.linear1);
		imageview1 = findViewById(R.id.imageview1);
		linear4 = findViewById(R.id.linear4);
		linear15 = findViewById(R.id.linear15);
		hbot = findViewById(R.id.hbot);
		sbot = findViewById(R.id.sbot);
		imageview2 = findViewById(R.id.imageview2);
		url = findViewById(R.id.url);
		error = findViewById(R.id.error);
		textviewtabs = findViewById(R.id.textviewtabs);
		dropd = findViewById(R.id.dropd);
		textview8 = findViewById(R.id.textview8);
		imageview12 = findViewById(R.id.imageview12);
		textview9 = findViewById(R.id.textview9);
		webview2 = findViewById(R.id.webview2);
		webview2.getSettings().setJavaScriptEnabled(true);
		webview2.getSettings().setSupportZoom(true);
		errl = findViewById(R.id.errl);
		imageview10 = findViewById(R.id.imageview10);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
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
		linear18 = findViewById(R.id.linear18);
		htop = findViewById(R.id.htop);
		stop = findViewById(R.id.stop);
		imageview9 = findViewById(R.id.imageview9);
		imageview11 = findViewById(R.id.imageview11);
		// Each name opens a separate private preferences file, and the entries read from them in
		// this class all use the key "a".
		incognito = getSharedPreferences("url", Activity.MODE_PRIVATE);
		theme = getSharedPreferences("change", Activity.MODE_PRIVATE);
		hide = getSharedPreferences("recent", Activity.MODE_PRIVATE);
		
		// Starts the tab screen on top of this one without finishing it, so back from there
		// returns here.
		imageview1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				//TAB WINDOW
				open.setClass(getApplicationContext(), IcognitotabActivity.class);
				startActivity(open);
			}
		});
		
		// finishAffinity closes this activity and the activities below it in the same task,
		// leaving the browser entirely.
		linear15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				//EXIT
				finishAffinity();
			}
		});
		
		// hbot and sbot form a swap pair for the bottom margin: hiding the margin replaces hbot
		// with sbot, and sbot reverses it.
		hbot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sbot.setVisibility(View.VISIBLE);
				bottom_margin.setVisibility(View.GONE);
				hbot.setVisibility(View.GONE);
			}
		});
		
		sbot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				sbot.setVisibility(View.GONE);
				bottom_margin.setVisibility(View.VISIBLE);
				hbot.setVisibility(View.VISIBLE);
			}
		});
		
		// Page callbacks keep the address bar, progress bar, forward icon and top strip in step
		// with navigation; both start and finish recolor the forward icon because each load can
		// change whether forward history exists.
		webview2.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView _param1, String _param2, Bitmap _param3) {
				//Progress
				progressbar1.setVisibility(View.VISIBLE);
				//url
				url.setText(_param2);
				//PROGRESS
				if (timer != null) {
					// Without this, redirects and quick link clicks would stack extra pollers on
					// the shared Timer, each posting to the UI thread every 100 ms.
					timer.cancel();
				}
				timer = new TimerTask() {
					@Override
					public void run() {
						// The Timer runs tasks on its own background thread, so the progress is
						// read and applied through runOnUiThread, where WebView and view calls
						// belong.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// getProgress reports 0 to 100, which matches the bar's default
								// maximum of 100, so a page at 40 fills 40 percent of the bar.
								progressbar1.setProgress(webview2.getProgress());
							}
						});
					}
				};
				// Polls the WebView's progress every 100 ms, starting after 100 ms. Each page
				// start cancels the previous page's task and schedules its own on the shared
				// Timer.
				_timer.scheduleAtFixedRate(timer, 100, 100);
				// Forward icon rule: in the dark palette a bright tint means forward history
				// exists and a tint matching the top strip dims it; the light palette uses
				// near-black versus grey. The top strip takes the palette's bar color.
				if (theme.getString("a", "").equals("0")) {
					if(webview2.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFF263238);
				}
				else {
					if(webview2.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFFE0E0E0);
				}
				// Rechecks connectivity on every page start so a load begun offline shows the
				// error panel instead of the WebView.
				_Connection();
				super.onPageStarted(_param1, _param2, _param3);
			}
			
			@Override
			public void onPageFinished(WebView _param1, String _param2) {
				progressbar1.setVisibility(View.GONE);
				// Once loaded, the address bar switches from the address given at start to the
				// page title.
				url.setText(webview2.getTitle());
				if (theme.getString("a", "").equals("0")) {
					if(webview2.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFF263238);
				}
				else {
					if(webview2.canGoForward()) {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
					}
					else {
						imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
					}
					topmargin.setBackgroundColor(0xFFE0E0E0);
				}
				super.onPageFinished(_param1, _param2);
			}
		});
		
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				// Reloading then rechecking lets the offline panel hide again once a connection
				// has come back; onPageStarted repeats the check when the reload begins.
				webview2.reload();
				_Connection();
				  
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				open.setClass(getApplicationContext(), IcognitotabActivity.class);
				startActivity(open);
			}
		});
		
		// Same action as refresh; the two buttons differ only in the background each theme method
		// gives them.
		refresh1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				webview2.reload();
				_Connection();
				  
			}
		});
		
		linear8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		
		linear9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
			}
		});
		
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webview2.loadUrl("https://www.youtube.com");
			}
		});
		
		linear12.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webview2.reload();
				_Connection();
			}
		});
		
		// htop and stop swap in the same way for the top bar linear1, hiding or showing it while
		// keeping exactly the other button visible.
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
				stop.setVisibility(View.GONE);
				htop.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void initializeLogic() {
		// Set before any load so full-screen video requests from the first page already go through
		// CustomWebClient.
		webview2.setWebChromeClient(new CustomWebClient());
		// The stored value picks a start page: "0" to "11" each map to one fixed site, and "12"
		// loads the address passed in the intent extra "a". Each test rereads the preference and
		// at most one can match; any other value, including unset, loads nothing here.
		if (incognito.getString("a", "").equals("0")) {
			webview2.loadUrl("https://www.google.com");
		}
		if (incognito.getString("a", "").equals("1")) {
			webview2.loadUrl("https://www.facebook.com");
		}
		if (incognito.getString("a", "").equals("2")) {
			webview2.loadUrl("https://www.instagram.com");
		}
		if (incognito.getString("a", "").equals("3")) {
			webview2.loadUrl("https://www.youtube.com");
		}
		if (incognito.getString("a", "").equals("4")) {
			webview2.loadUrl("https://www.twitter.com");
		}
		if (incognito.getString("a", "").equals("5")) {
			webview2.loadUrl("https://www.flipkart.com");
		}
		if (incognito.getString("a", "").equals("6")) {
			webview2.loadUrl("https://www.amazon.in");
		}
		if (incognito.getString("a", "").equals("7")) {
			webview2.loadUrl("https://www.wikipedia.com");
		}
		if (incognito.getString("a", "").equals("8")) {
			webview2.loadUrl("https://www.gaana.com");
		}
		if (incognito.getString("a", "").equals("9")) {
			webview2.loadUrl("https://www.netflix.com");
		}
		if (incognito.getString("a", "").equals("10")) {
			webview2.loadUrl("https://www.hotstar.com");
		}
		if (incognito.getString("a", "").equals("11")) {
			webview2.loadUrl("https://www.olx.com");
		}
		if (incognito.getString("a", "").equals("12")) {
			// Used when the caller supplies a specific address instead of a preset choice.
			webview2.loadUrl(getIntent().getStringExtra("a"));
		}
		webview2.getSettings().setJavaScriptEnabled(true);
		// Overview mode with a wide viewport scales desktop-width pages down to the screen;
		// built-in zoom is on but its on-screen buttons are hidden, leaving pinch zoom.
		webview2.getSettings().setLoadWithOverviewMode(true);
		webview2.getSettings().setUseWideViewPort(true);
		webview2.getSettings().setSupportZoom(true);
		webview2.getSettings().setBuiltInZoomControls(true);
		webview2.getSettings().setDisplayZoomControls(false);
		// Scrollbars drawn over the content and never faded stay visible without shrinking the
		// page area.
		webview2.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webview2.setScrollbarFadingEnabled(false);
		// First connectivity check, made before any page callback has fired.
		_Connection();
		// Both reveal buttons start hidden, so the top bar and bottom margin start visible with
		// their hide buttons.
		stop.setVisibility(View.GONE);
		sbot.setVisibility(View.GONE);
		// Dark branch: the helper tints icons and system bars, and the remaining backgrounds and
		// text colors are set around it.
		if (theme.getString("a", "").equals("0")) {
			url.setTextColor(0xFFF5F5F5);
			error.setTextColor(0xFFF5F5F5);
			textviewtabs.setTextColor(0xFFF5F5F5);
			linear1.setBackgroundColor(0xFF161823);
			_DarkTheme();
			bg.setBackgroundColor(0xFF161823);
			bottom_margin.setBackgroundColor(0xFF263238);
			errl.setBackgroundColor(0xFF161823);
			webview2.setBackgroundColor(0xFF161823);
			bottom_navigation.setBackgroundColor(0xFF161823);
			if(webview2.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
			}
			topmargin.setBackgroundColor(0xFF263238);
			textview4.setTextColor(0xFFF5F5F5);
			textview3.setTextColor(0xFFF5F5F5);
			textview1.setTextColor(0xFFEEEEEE);
			textview2.setTextColor(0xFFE0E0E0);
		}
		else {
			// Light branch: same steps with the light colors; the forward icon uses the near-black
			// or grey tint.
			topmargin.setBackgroundColor(0xFFE0E0E0);
			_LightTheme();
			bg.setBackgroundColor(0xFFFFFFFF);
			bottom_margin.setBackgroundColor(0xFFE0E0E0);
			errl.setBackgroundColor(0xFFFFFFFF);
			webview2.setBackgroundColor(0xFFFFFFFF);
			textview3.setTextColor(0xFF212121);
			textview4.setTextColor(0xFF212121);
			linear1.setBackgroundColor(0xFF212121);
			bottom_navigation.setBackgroundColor(0xFFFFFFFF);
			if(webview2.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
			}
			textview1.setTextColor(0xFF616161);
			textview2.setTextColor(0xFF424242);
			error.setTextColor(0xFF212121);
			url.setTextColor(0xFF212121);
		}
		// Shows whatever address the WebView reports right after the load request; the page
		// callbacks overwrite it as loading proceeds.
		url.setText(webview2.getUrl());
		// FLAG_SECURE keeps the window's content out of screenshots, screen recordings and the
		// recent-apps preview.
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
	}
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
		
		switch (_requestCode) {
			
			default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back walks the WebView history first; with no history left it opens the tab screen
		// rather than leaving, and this activity stays in the back stack beneath it.
		if (webview2.canGoBack()) {
			webview2.goBack();
			// After going back the forward icon is recolored with the same two-palette rule the
			// page callbacks use.
			if (theme.getString("a", "").equals("0")) {
				if(webview2.canGoForward()){
					imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
				}
				else {
					imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
				}
			}
			else {
				if(webview2.canGoForward()) {
					imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
				}
				else {
					imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
				}
			}
		}
		else {
			open.setClass(getApplicationContext(), IcognitotabActivity.class);
			startActivity(open);
		}
	}
	@Override
	public void onResume() {
		// Repaints the full palette on every resume, so a change to the stored theme made while
		// this screen was away shows on return.
		super.onResume();
		if (theme.getString("a", "").equals("0")) {
			url.setTextColor(0xFFF5F5F5);
			error.setTextColor(0xFFF5F5F5);
			textviewtabs.setTextColor(0xFFF5F5F5);
			linear1.setBackgroundColor(0xFF161823);
			_DarkTheme();
			bg.setBackgroundColor(0xFF161823);
			bottom_margin.setBackgroundColor(0xFF263238);
			errl.setBackgroundColor(0xFF161823);
			// In dark mode, resuming shows the top bar again, with its "hide" button.
			stop.setVisibility(View.GONE);
			linear1.setVisibility(View.VISIBLE);
			htop.setVisibility(View.VISIBLE);
			webview2.setBackgroundColor(0xFF161823);
			bottom_navigation.setBackgroundColor(0xFF161823);
			if(webview2.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#263238"), PorterDuff.Mode.SRC_IN);
			}
			textview4.setTextColor(0xFFF5F5F5);
			textview3.setTextColor(0xFFF5F5F5);
			textview1.setTextColor(0xFFEEEEEE);
			textview2.setTextColor(0xFFE0E0E0);
		}
		else {
			// The light branch leaves the top bar's shown or hidden state as it was.
			url.setTextColor(0xFF212121);
			error.setTextColor(0xFF212121);
			textviewtabs.setTextColor(0xFF1565C0);
			_LightTheme();
			bg.setBackgroundColor(0xFFFFFFFF);
			bottom_margin.setBackgroundColor(0xFFE0E0E0);
			errl.setBackgroundColor(0xFFFFFFFF);
			webview2.setBackgroundColor(0xFFFFFFFF);
			linear1.setBackgroundColor(0xFF212121);
			bottom_navigation.setBackgroundColor(0xFFFFFFFF);
			if(webview2.canGoForward()) {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
			}
			else {
				imageview6.getDrawable().setColorFilter(Color.parseColor("#BDBDBD"), PorterDuff.Mode.SRC_IN);
			}
			textview3.setTextColor(0xFF212121);
			textview4.setTextColor(0xFF212121);
			textview1.setTextColor(0xFF616161);
			textview2.setTextColor(0xFF424242);
		}
		// Refreshes the address bar with the WebView's current address, replacing any title shown
		// by onPageFinished.
		url.setText(webview2.getUrl());
	}
	@Override
	public void onPause() {
		super.onPause();
		// The same secure flag as at creation is applied again whenever the screen leaves the
		// foreground.
		getWindow().setFlags(
			WindowManager.LayoutParams.FLAG_SECURE,
			WindowManager.LayoutParams.FLAG_SECURE);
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
	
	/**
	 * Chrome client that handles full-screen requests by laying the page's video view over the
	 * whole window and undoing every change when the page exits full screen.
	 */
	public class CustomWebClient extends WebChromeClient {
		    protected FrameLayout frame;
		    /**
		     * Zero while no custom view is shown; while one is shown it holds the orientation to
		     * restore on hide.
		     */
		    private int mOriginalOrientation = 0;
		    /**
		     * System UI flags of the decor view saved when full screen begins, put back on hide.
		     */
		    private int mOriginalSystemUiVisibility;
		    private WebChromeClient.CustomViewCallback mCustomViewCallback;
		    private View mCustomView;
		    /**
		     * Supplies the app logo, decoded from resources on each call, as the poster shown
		     * before a video starts.
		     */
		    public Bitmap getDefaultVideoPoster() {
		        if (IncognitoBrowserActivity.this == null) {
		            return null;
		        }
		        return BitmapFactory.decodeResource(IncognitoBrowserActivity.this.getApplicationContext().getResources(), R.drawable.ic_logo);
   		 }
		    /**
		     * Undoes onShowCustomView: removes the overlay, restores saved flags and orientation,
		     * clears the saved orientation back to 0, then tells the WebView the view is gone. It
		     * relies on onShowCustomView having stored the callback first.
		     */
		    public void onHideCustomView() {
		        ((FrameLayout) IncognitoBrowserActivity.this.getWindow().getDecorView()).removeView(this.mCustomView);
		        this.mCustomView = null;
		        IncognitoBrowserActivity.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
		        IncognitoBrowserActivity.this.setRequestedOrientation(this.mOriginalOrientation);
		        this.mOriginalOrientation = 0;
		        this.mCustomViewCallback.onCustomViewHidden();
		        this.mCustomViewCallback = null;
		    }
		    public void onShowCustomView(View paramView, WebChromeClient.CustomViewCallback paramCustomViewCallback)
		    {
		        // A second request while a view is already shown closes the current one and drops
		        // the new view rather than stacking two overlays.
		        if (this.mCustomView != null)
		        {
		            onHideCustomView();
		            return;
		        }
		        this.mCustomView = paramView;
		        this.mOriginalSystemUiVisibility = IncognitoBrowserActivity.this.getWindow().getDecorView().getSystemUiVisibility();
		        // The orientation asked for before is kept for onHideCustomView to restore.
		        int requested = IncognitoBrowserActivity.this.getRequestedOrientation();
		        // Example: with -1 (unspecified) requested before, the screen is set to 0, the
		        // platform's landscape value, and -1 is saved so hiding puts it back.
		        IncognitoBrowserActivity.this.setRequestedOrientation(this.mOriginalOrientation);
		        this.mOriginalOrientation = requested;
		        this.mCustomViewCallback = paramCustomViewCallback;
		        ((FrameLayout)IncognitoBrowserActivity.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
		        // Flags applied to the decor view for the duration of full screen; the value read
		        // earlier is restored on hide.
		        IncognitoBrowserActivity.this.getWindow().getDecorView().setSystemUiVisibility(3846);
		    }
		
		
	}
	
	/**
	 * Toggles between the WebView and the offline panel. No active network shows the error panel
	 * and hides the WebView, URL and progress bar. On mobile data or Wi-Fi the page views are
	 * shown and the error panel is hidden.
	 */
	private void _Connection() {
		ConnectivityManager cm = (ConnectivityManager) 
		getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no default connection, which takes the offline branch.
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (null != activeNetwork) {
			// Both connected branches show the same views; a connection of another type, such as
			// ethernet, matches neither branch and leaves the views as they were.
			if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
				webview2.setVisibility(View.VISIBLE);
				progressbar1.setVisibility(View.VISIBLE);
				url.setVisibility(View.VISIBLE);
				errl.setVisibility(View.GONE);
				error.setVisibility(View.GONE);
			}
			
			if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
				webview2.setVisibility(View.VISIBLE);
				progressbar1.setVisibility(View.VISIBLE);
				url.setVisibility(View.VISIBLE);
				errl.setVisibility(View.GONE);
				error.setVisibility(View.GONE);
			}
		} 
		
		else {
			
			// Offline: the page, address and progress bar give way to the error panel and message.
			webview2.setVisibility(View.GONE);
			url.setVisibility(View.GONE);
			progressbar1.setVisibility(View.GONE);
			errl.setVisibility(View.VISIBLE);
			error.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * Applies the light look to the system bars, icon tints and rounded button backgrounds;
	 * callers set the remaining colors themselves.
	 */
	private void _LightTheme() {
		// Runs only above KitKat; the bar colors take effect because translucent status is cleared
		// and system bar backgrounds are drawn by the window.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window window = getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setStatusBarColor(Color.parseColor("#212121"));
				}
		// Repeats the same flag setup, then colors the navigation bar instead of the status bar.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window w =  getWindow();
					w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					w.setNavigationBarColor(Color.parseColor("#FFFFFF"));
				}
		// SRC_IN replaces each icon's color with the tint while keeping its shape.
		imageview2.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview5.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview7.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview8.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview9.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		imageview10.getDrawable().setColorFilter(Color.parseColor("#212121"), PorterDuff.Mode.SRC_IN);
		// Each call builds fresh shapes that replace any earlier background; radius 80 px rounds
		// the address field into a pill, while 10 px gives the buttons slight corners.
		GradientDrawable addressShape = new GradientDrawable();	
		addressShape.setColor(Color.parseColor("#FFFFFF"));	
		addressShape.setCornerRadius(80);
		linear4.setBackground(addressShape);
		GradientDrawable refreshShape = new GradientDrawable();	
		refreshShape.setColor(Color.parseColor("#424242"));	
		refreshShape.setCornerRadius(10);
		refresh.setBackground(refreshShape);
		GradientDrawable refresh1Shape = new GradientDrawable();	
		refresh1Shape.setColor(Color.parseColor("#FFFFFF"));	
		refresh1Shape.setCornerRadius(10);
		refresh1.setBackground(refresh1Shape);
		GradientDrawable homeShape = new GradientDrawable();	
		homeShape.setColor(Color.parseColor("#424242"));	
		homeShape.setCornerRadius(10);
		home.setBackground(homeShape);
		GradientDrawable home1Shape = new GradientDrawable();	
		home1Shape.setColor(Color.parseColor("#FFFFFF"));	
		home1Shape.setCornerRadius(10);
		home1.setBackground(home1Shape);
	}
	
	
	/**
	 * Mirror of _LightTheme with the dark colors; it also tints imageview11, which the light
	 * version leaves as it was.
	 */
	private void _DarkTheme() {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window window = getWindow();
					window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					window.setStatusBarColor(Color.parseColor("#161824"));
				}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
					Window w =  getWindow();
					w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
					w.setNavigationBarColor(Color.parseColor("#161824"));
				}
		imageview2.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview5.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview7.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview8.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview9.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview11.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
		imageview10.getDrawable().setColorFilter(Color.parseColor("#F5F5F5"), PorterDuff.Mode.SRC_IN);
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
	
	
	private void _Fullscreen() {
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

/*
 * Lists booking sites for the category chosen on the grid screen and opens the tapped site in
 * OpenLinkActivity. onCreate reads the int extra "id" and picks parallel name and link arrays plus
 * a title for it. It turns them into maps keyed "name" and "link" and binds them to
 * CustomListAdapter. The same list, arr_list_main, is read by both the adapter and the item click
 * listener, which forwards the tapped entry's name and link as extras. The remaining lifecycle
 * methods start and stop the analytics sessions and pass resume, pause, back and destroy events to
 * the ad objects.
 */
package com.norsadex;

import ly.count.android.api.Countly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity 
{
	private ListView list_view;
	private ArrayList<HashMap<String, String>> arr_list_main,arr_list_gridvw;
	private CustomListAdapter claObj;
	private AdView adView;
	/**
	 * Ad helper whose onResume, onPause and onBackPressed are called from this activity's matching
	 * callbacks below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		StartAppAd.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID");
		setContentView(R.layout.activity_main);
		
		String[] linkList =null,nameList = null;
		Intent intent = getIntent();
		
		TextView txtvw=(TextView) findViewById(R.id.txtvw_title_bar_link);
	    // Defaults to 0 when the extra is absent, so a launch without it shows the bus list.
	    int id=intent.getIntExtra("id", 0);
		
		// Each case sets nameList and linkList as parallel arrays: entry i of one names the site
		// whose URL is entry i of the other.
		switch(id)
		{
			case 0:
			{
				nameList = new String[] { "RedBus", "Make My Trip", "Paytm","Andhra Transport","Abhi Bus","Go ibibo","Bus India","ixigo","Karnataka Transport","Ticket Wala" };
				linkList = new String[] { "http://www.redbus.in/", "http://www.makemytrip.com/bus-tickets/", "http://tickets.paytm.com/?gclid=CMa08ZrmyLsCFUlT4godSS4ATw", "http://www.apsrtconline.in/oprs-web/" ,"http://www.abhibus.com/","http://www.goibibo.com/bus/#home","http://www.busindia.com/busindia2/home","http://www.ixigo.com/buses","http://www.ksrtc.in/site/","http://www.ticketvala.com/ticketvala/ticketvala.htm"};
				txtvw.setText("Bus Booking");
			}
			break;
			
			case 1:
			{
				nameList = new String[] { "irctc", "Inida Rail", "Indian Railways","Clear Trip","MakeMyTrip.com","Yatra.com","ixigo.com","RailTicketOnline" };
				linkList = new String[] { "https://www.irctc.co.in/", "http://www.indianrail.gov.in/", "http://www.indianrailways.gov.in/" , "http://www.cleartrip.com/trains","http://www.makemytrip.com/railways/","http://www.yatra.com/railway-reservation/book-online.html","http://www.ixigo.com/trains","http://www.railticketonline.com/SearchTrains.aspx"};
				txtvw.setText("Train Booking");
			}
			break;
			
			case 2:
			{
				nameList = new String[] { "MakeMyTrip.com", "Yatra.com", "ClearTrip.com","goindigo","jetairways","Expedia","AirInidia","Goibibo" };
				linkList = new String[] { "http://www.makemytrip.com/flights/", "http://www.yatra.com/", "http://www.cleartrip.com/" , "https://book.goindigo.in/","http://www.jetairways.com/EN/IN/PlanYourTravel/BookOnline.aspx","http://www.expedia.co.in/Flights","http://www.airindia.com/","http://www.goibibo.com/"};
				txtvw.setText("Flight Booking");
			}break;
			
			case 3:
			{
				nameList = new String[] { "Paytm", "Easy Mobile Recharge", "Just Recharge It" ,"Recharge It Now","Mobiwik","Free Charge","Fast Recharge","Recharge Guru","One Stop Recharge","India Mobile Recharge" };
				linkList = new String[] {"https://www.paytm.com", "http://www.easymobilerecharge.com","http://www.justrechargeit.com","http://www.rechargeitnow.com", "http://www.mobikwik.com","https://www.freecharge.in","http://www.fastrecharge.com","http://direct.rechargeguru.com","http://recharge.oneindia.in/","http://www.indiamobilerecharge.com" };
				txtvw.setText("Mobile Recharge");
			}
			break;
			
			case 4:
			{
				nameList = new String[] {  "Ticket Please", "Easy Movie", "Fast Ticket","BookMyShow","Book Ticket Now","Book my event","Movies","Ticket New","Ticket Dada" };
				linkList = new String[] {"http://www.ticketplease.com/", "http://easymoviesindia.com/", "http://fastticket.in/","http://in.bookmyshow.com/", "http://www.bookticketnow.com/","http://www.bookmyevent.com/","http://movies.nomorequeue.com/","http://www.ticketnew.com/","http://www.ticketdada.com/index.aspx" };
				txtvw.setText("Movie Ticket Booking");
			}
			break;
		}
		
		
		list_view = (ListView) findViewById(R.id.listview_main);

		arr_list_main = new ArrayList<HashMap<String, String>>();

		
		// Loops over nameList's length, so linkList needs at least as many entries; for case 2
		// both hold eight, giving eight rows.
		for (int i = 0; i < nameList.length; i++) 
		{
			HashMap<String, String> map = new HashMap<String, String>();

			map.put("name", nameList[i]);
			map.put("link", linkList[i]);

			arr_list_main.add(map);
		}

		claObj = new CustomListAdapter(MainActivity.this, R.id.listview_main,arr_list_main);

		list_view.setAdapter(claObj);
		
		setLVOnItemClickListener();

		claObj.notifyDataSetChanged();
		
		// The banner is created in code and added to the admob_view_main container, and it is
		// destroyed in onDestroy.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		LinearLayout ll_addView = (LinearLayout)findViewById(R.id.admob_view_main);
		ll_addView.addView(adView);
		adView.loadAd(new AdRequest());
		
		// Init runs in onCreate so it comes before the Countly.onStart call in onStart.
		Countly.sharedInstance().init(this, "http://analytics.braveno.com", "YOUR_COUNTLY_APP_KEY");
		
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    
	    // Each session opened here is closed by the onEndSession call in onStop, so the two stay
	    // paired over every start and stop cycle.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	    
	    FlurryAgent.onPageView();
	    
	    FlurryAgent.setLogEnabled(true);
	    FlurryAgent.setLogLevel(Log.VERBOSE);
	    Countly.sharedInstance().onStart();
	}
	
	
	@Override
    protected void onStop() {
       super.onStop();
       // Closes the Flurry session and the Countly tracking begun in onStart, keeping each visible
       // period paired.
       FlurryAgent.onEndSession(this);
       Countly.sharedInstance().onStop();
    }
	
	@Override
	protected void onDestroy() {
		// adView is only assigned near the end of onCreate, so it may still be null here.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onBackPressed() {
		// Runs before super.onBackPressed, which finishes the activity by default, so the ad
		// helper sees the back press first.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		return true;
	}

	/**
	 * Click handler taking a view: rl_goback_news closes this screen, rl_more_apps_txt_click hands
	 * off to Utils.moreApps, and any other id does nothing.
	 */
	public void onViewClick(View v) {
		int res_id = v.getId();

		switch (res_id) {
		case R.id.rl_goback_news:
			finish();
			break;

		case R.id.rl_more_apps_txt_click:
			Utils.moreApps(MainActivity.this);
			break;
		}
	}

	private void setLVOnItemClickListener() {
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View vi, int position, long id) 
			{
				// position indexes arr_list_main directly because the adapter shows that list in
				// the same order.
				HashMap<String, String> map = arr_list_main.get(position);
				
				Intent intent = new Intent(MainActivity.this,
						OpenLinkActivity.class);
				intent.putExtra("name", map.get("name"));
				intent.putExtra("link", map.get("link"));
				startActivity(intent);
			}
		});
	}
	/**
	 * itemList holds the same list object as arr_list_main, because onCreate passes it in; getView
	 * reads through arr_list_main.
	 */
	private class CustomListAdapter extends ArrayAdapter<HashMap<String, String>> 
	{
		private ArrayList<HashMap<String, String>> itemList = new ArrayList<HashMap<String, String>>();

		private LayoutInflater inflator = null;

		public CustomListAdapter(Context context, int res_id,
				ArrayList<HashMap<String, String>> items) {
			super(context, res_id, items);

			itemList = items;

			inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Recycles convertView when one is given and inflates listview_item only otherwise; only
		 * the title text is set, from the "name" key.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			if (convertView == null) {
				vi = inflator.inflate(R.layout.listview_item, null);
			}

			TextView txtvw_listItem_title = (TextView) vi.findViewById(R.id.txtvw_item_title);

			txtvw_listItem_title.setText(arr_list_main.get(position).get("name"));
			
			return vi;
		}
	}

	
}

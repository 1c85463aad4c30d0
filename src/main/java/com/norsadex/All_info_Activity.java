/*
 * Shows a grid of five booking categories, each with a label and an icon, and opens MainActivity
 * when one is tapped. onCreate builds one map per label under the key "name", passes that list
 * with a parallel array of drawable ids to CustomGridAdapter, then attaches the click listener.
 * The tapped grid position travels as the int extra "id", so the order of labels here decides
 * which list MainActivity shows.
 */
package com.norsadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class All_info_Activity extends Activity {
	
	private GridView grid_view;
	private ArrayList<HashMap<String, String>> arr_list_main,arr_list_gridvw;
	private CustomGridAdapter cgaObj;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_info_mainactivity);
		
		grid_view = (GridView) findViewById(R.id.gridvw_main);
		
		arr_list_gridvw = new ArrayList<HashMap<String, String>>();
	 
		
		// Order matters because MainActivity's switch reads positions 0 to 4: tapping "Flight"
		// sends id 2 and opens the flight list.
		String[] optionList = { "Bus", "Train", "Flight", "Mobile", "Movie"};
		
		for (int i = 0; i < optionList.length; i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("name",optionList[i]);
			arr_list_gridvw.add(map);	
				}
		
		// The drawable array is indexed by grid position, so it must keep the same length and
		// order as optionList.
		cgaObj = new CustomGridAdapter(All_info_Activity.this, R.id.gridvw_main, arr_list_gridvw,new int[] {R.drawable.ic_launcher_bus,R.drawable.ic_launcher_train,R.drawable.ic_launcher_flight,R.drawable.ic_launcher_mobile,R.drawable.ic_launcher_movie});
		
		grid_view.setAdapter(cgaObj);
		
		
		setGVOnItemClickListener();
		
		cgaObj.notifyDataSetChanged();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.all_info_mainactivity, menu);
		return true;
	}

	
	private void setGVOnItemClickListener() {
		grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View vi, int position, long id) 
			{
				onImageClick(position);
			}
		});
	}
	/**
	 * Receives the grid position, not a view id, and passes it unchanged as the "id" extra.
	 */
	private void onImageClick(int id)
	{
		Intent i = new Intent(this, MainActivity.class);
		i.putExtra("id", id);
		startActivity(i);
	}
	
	private class CustomGridAdapter extends ArrayAdapter<HashMap<String, String>> 
	{
		private ArrayList<HashMap<String, String>> gridItems = new ArrayList<HashMap<String, String>>();
		int[] idArr;

		private LayoutInflater gridInflator = null;

		public CustomGridAdapter(Context context, int res_id,
				ArrayList<HashMap<String, String>> objects, int[] idArr) {
			super(context, res_id, objects);

			gridItems = objects;
			this.idArr = idArr;

			gridInflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		/**
		 * Reuses convertView when the grid recycles a cell and inflates gridvw_item only
		 * otherwise; the text and the image are both reset on every call, so a recycled cell never
		 * keeps the previous item's content.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View vi = convertView;

			if (convertView == null) {
				vi = gridInflator.inflate(R.layout.gridvw_item, null);
			}

			TextView txtvw_listItem_title = (TextView) vi.findViewById(R.id.gridvw_txt);
			ImageView imgView = (ImageView) vi.findViewById(R.id.gridvw_image);

			// For text
			HashMap<String, String> map = gridItems.get(position);
			
			txtvw_listItem_title.setText(map.get("name"));
			
			// For Image
			imgView.setImageResource(idArr[position]);
			
			return vi;
		}
	}
}

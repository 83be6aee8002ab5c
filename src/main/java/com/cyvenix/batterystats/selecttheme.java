/*
 * Shows a list of five themes, each row pairing a name from the themes string array with a preview
 * drawable. CustomListAdapter builds the rows from a list of ThemeInfo holders and reuses recycled
 * row views. Tapping a row stores its index under "key" in the SelectedTheme preferences, shows
 * the theme name in a toast and closes the screen. Any exception while building the list or a row
 * is shown as a toast rather than thrown.
 */
package com.cyvenix.batterystats;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class selecttheme extends Activity {
private ListView lv;

//-------------for preferences----------
	public static final String PREFS_NAME = "SelectedTheme";
	
   
   //----------------------------------------------------
public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.themelist);
        try
        {
        lv=(ListView)findViewById(R.id.ListView01);
        // The array needs at least five entries; with fewer, an index error is thrown and the
        // catch below turns it into a toast.
        final String[] themeNames=getResources().getStringArray(R.array.themes);
        List<ThemeInfo> themes =new ArrayList<ThemeInfo>();
        themes.add(new ThemeInfo(themeNames[0], R.drawable.btr_50));
        themes.add(new ThemeInfo(themeNames[1], R.drawable.blue_50));
        themes.add(new ThemeInfo(themeNames[2], R.drawable.green_50));
        themes.add(new ThemeInfo(themeNames[3], R.drawable.pink_50));
        themes.add(new ThemeInfo(themeNames[4], R.drawable.red_50));
        final CustomListAdapter adapter=new CustomListAdapter(this, themes);
        lv.setAdapter(adapter);
	  
        lv.setOnItemClickListener(new OnItemClickListener()
        {
         // Only the position is saved, not the name: tapping the third row stores 2, so readers of
         // "key" must map indexes in this same row order.
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	//---Theme index saving to preferences
        	SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        	SharedPreferences.Editor editor = settings.edit();
            editor.putInt("key", position);
        	editor.commit();
           	
            // themeNames[position] names the tapped row only while rows are added in the same order
            // as the array.
            Toast.makeText(getApplicationContext(),"Selected theme is :"+themeNames[position], Toast.LENGTH_SHORT).show();
            finish();
			
		}
      
        });
        }
        catch(Exception e)
        {
          Toast.makeText(getApplicationContext(),e.toString() , Toast.LENGTH_SHORT).show();  
        }
        
        
    }

/**
 * This is an inner, non-static class, which is why getView can call the outer activity's
 * getApplicationContext.
 */
class CustomListAdapter extends BaseAdapter{

	private Activity activity;
    private List<ThemeInfo> datarow = null;

	public CustomListAdapter(Activity activity, List<ThemeInfo> themeList) {
		this.activity=activity;
		this.datarow=themeList;
	}

	public int getCount() {
		return datarow.size();
	}

	public Object getItem(int position) {
		return datarow.get(position);
	}

	/**
	 * The id comes from the ThemeInfo object's hashCode, which that class does not override, so
	 * the id belongs to the object rather than to the position.
	 */
	public long getItemId(int location) {
        return datarow.get(location).hashCode();
      
	}

	public View getView(int position, View convertView, ViewGroup parent) {
        View rowview = convertView;
		try
			{
		   // A null convertView means no recycled row is available, so one is inflated; otherwise
		   // the old row's views are overwritten below.
		   if (rowview == null)
		   {
		    LayoutInflater inflator = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    rowview = inflator.inflate(R.layout.row, null);
		   }

		   Object data = this.getItem(position);
		   if (data != null)
		   {
		    TextView textView = (TextView) rowview.findViewById(R.id.TextView01);
		    textView.setText(((ThemeInfo)data).getTheme());
		    ImageView imgView = (ImageView) rowview.findViewById(R.id.ImageView02);
		    imgView.setImageResource(((ThemeInfo)data).getImgResource());
		   
		   }

		   return rowview;
		   }
		catch(Exception e)
		  {	
          Toast.makeText(getApplicationContext(),e.toString() , Toast.LENGTH_SHORT).show();
		  }
		    return rowview ;
		}
  


}

/**
 * Holds a theme's display name and its drawable resource id; the adapter reads both for each row.
 */
class ThemeInfo
{
 public String getTheme() {
		return Theme;
	}
	public void setTheme(String theme) {
		Theme = theme;
	}

	public int getImgResource() {
		return imgResource;
	}
	public void setImgResource(int imgResource) {
		this.imgResource = imgResource;
	}
	
 private String Theme;
 private int imgResource;
 
 public ThemeInfo(String theme,int img)
 {
  Theme = theme;
  imgResource=img;
 }
	
}
}

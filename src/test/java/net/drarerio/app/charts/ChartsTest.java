/*
 * Drives the room sensor screens and the breaker screens, comparing what they show with the device
 * data held in AppRun.server().state. page returns the view of the current tab after asserting
 * which tab it is. energy waits until a breaker chart holds an expected number of points. kwh
 * recomputes one hour's energy from the readings the server keeps, so the expected curves follow
 * the same data the app received. The breaker tests begin with breakers(), because every other
 * helper looks up views of the activity it returns.
 */
package net.drarerio.app.charts;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;

import net.drarerio.app.AppRun;
import net.drarerio.app.HostRun;
import net.drarerio.app.R;
import net.drarerio.app.house.HouseRun;
import net.drarerio.app.widget.ClockView;

import static net.drarerio.app.AppRun.root;
import static net.drarerio.app.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A room's environment sensor and its index charts; a breaker's readings and energy chart. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {

    /** The page of the tab shown, which must be the index-th. */
    private static View page(Activity a, int index) {
        ViewPager pages = a.findViewById(R.id.vp_page);
        // Checking the current index first makes a wrong tab fail here, instead of reading views
        // from another page.
        assertEquals(index, pages.getCurrentItem());
        return ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    @Test
    public void sensorValuesOpenTheirCharts() {
        Activity room = HouseRun.room("Living room");
        JsonObject sensor = AppRun.server().state.attr("sensor_env_1");
        assertEquals(sensor.get("temp").getAsString(), text(root(room), R.id.tvValue1));
        assertEquals(sensor.get("co2").getAsString(), text(root(room), R.id.tvValue3));

        // The CO2 tile must open the index chart screen at its third tab (index 2); the PM2.5 tile
        // below opens the fourth (index 3).
        room.findViewById(R.id.ll_co2).performClick();
        View co2 = page(AppRun.next(5_000), 2);
        ILineDataSet hours = ((LineChart) co2.findViewById(R.id.lc_chart)).getData().getDataSetByIndex(0);
        // 25 points, one per hour from 0 through 24 inclusive; the loop checks that each x equals
        // its hour and each CO2 value stays under 2000.
        assertEquals(25, hours.getEntryCount());
        for (int h = 0; h <= 24; h++) {
            assertEquals(h, hours.getEntryForIndex(h).getX(), 0);
            assertTrue(hours.getEntryForIndex(h).getY() < 2000);
        }
        assertEquals("200ppm", text(co2, R.id.tv_index_value));

        room.findViewById(R.id.ll_pm25).performClick();
        View pm = page(AppRun.next(5_000), 3);
        // getEntryCount on the chart data sums the entries of all its data sets, here 9.
        assertEquals(9, ((LineChart) pm.findViewById(R.id.lc_chart)).getData().getEntryCount());
        assertEquals(39, ((ClockView) pm.findViewById(R.id.cv_chart)).getProgressValue());
    }

    private static Activity breakers() {
        // The chart button on the house tab opens the breaker screen; it is found through
        // AppRun.next.
        HostRun.houseTab(HostRun.ALICE).findViewById(R.id.ivChart).performClick();
        return AppRun.next(5_000);
    }

    /** The energy chart of the breaker shown, once count nodes have come. */
    private static LineChart energy(Activity breakers, int count) {
        ViewPager pages = breakers.findViewById(R.id.vp_page);
        LineChart chart = page(breakers, pages.getCurrentItem()).findViewById(R.id.lc_electric_chart);
        // Points arrive after a request, so the chart is polled for up to 5 seconds. For a count
        // of 0 the data must also be non-null, which tells an empty chart apart from one that has
        // not loaded yet.
        AppRun.waitFor(count + " energy nodes", () -> chart.getData() != null && chart.getData().getEntryCount() == count, 5_000);
        return chart;
    }

    /**
     * An hour's energy is the hourly value times the weekday factor. getDayOfWeek().getValue()
     * runs from 1 for Monday to 7 for Sunday, so the weekday index is 0 to 6. Example: hourly[8] =
     * 0.5 and weekday[0] = 1.2 give 0.6 for 8 o'clock on a Monday.
     */
    private static double kwh(JsonObject readings, int hour, LocalDate day) {
        return readings.getAsJsonArray("hourly").get(hour).getAsDouble()
                * readings.getAsJsonArray("weekday").get(day.getDayOfWeek().getValue() - 1).getAsDouble();
    }

    @Test
    public void breakerShowsItsReadingsAndTodaysEnergy() {
        Activity breakers = breakers();
        assertEquals("1FKitchen", text(root(breakers), R.id.tvTitle));
        TabLayout tabs = breakers.findViewById(R.id.drarerio_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Kitchen breaker", tabs.getTabAt(0).getText().toString());
        View page = page(breakers, 0);
        assertEquals("221.5V", text(page, R.id.tv_dy));
        assertEquals("3.2A", text(page, R.id.tv_dl));
        assertEquals("36℃", text(page, R.id.tv_wd));
        // Today's chart has 24 hourly points, each compared within 0.006, which allows for values
        // rounded to two decimals.
        ILineDataSet today = energy(breakers, 24).getData().getDataSetByIndex(0);
        JsonObject readings = AppRun.server().state.device("smart_circuit_breaker_ty630_1_1").getAsJsonObject("readings");
        for (int h = 0; h < 24; h++) {
            assertEquals(kwh(readings, h, LocalDate.now()), today.getEntryForIndex(h).getY(), 0.006);
        }

        // Switching the title to a room with no breakers empties the tabs; switching back to the
        // kitchen brings back all three.
        breakers.findViewById(R.id.tvTitle).performClick();
        AppRun.findText(root(breakers), "Living room").performClick();
        assertEquals(0, tabs.getTabCount());
        breakers.findViewById(R.id.tvTitle).performClick();
        AppRun.findText(root(breakers), "Kitchen").performClick();
        assertEquals(3, tabs.getTabCount());
    }

    private static void period(Activity breakers, String name) {
        ViewPager pages = breakers.findViewById(R.id.vp_page);
        AppRun.popup(page(breakers, pages.getCurrentItem()).findViewById(R.id.ll_type_select_btn), name);
    }

    @Test
    public void periodSwitchAsksForThatPeriod() {
        Activity breakers = breakers();
        energy(breakers, 24);
        // The "一周" period must give 7 points. The first is labelled "周一", and its value is the sum
        // of Monday's 24 hourly values.
        period(breakers, "一周");
        LineChart week = energy(breakers, 7);
        XAxis days = week.getXAxis();
        assertEquals("周一", days.getValueFormatter().getAxisLabel(0, days));
        JsonObject readings = AppRun.server().state.device("smart_circuit_breaker_ty630_1_1").getAsJsonObject("readings");
        // with(MONDAY) moves to the Monday of the current ISO week, which is today or an earlier
        // day.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        double sum = 0;
        for (int h = 0; h < 24; h++) {
            sum += kwh(readings, h, monday);
        }
        assertEquals(sum, week.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.006);

        period(breakers, "一月");
        // The month period gives one point per day of the current month, 28 to 31.
        energy(breakers, LocalDate.now().lengthOfMonth());
        period(breakers, "一年");
        LineChart year = energy(breakers, 12);
        // The year period gives 12 points, with index 11 labelled "12月".
        assertEquals("12月", year.getXAxis().getValueFormatter().getAxisLabel(11, year.getXAxis()));
    }

    @Test
    public void breakerWithoutEnergyShowsAnEmptyChart() {
        // nor a temperature: its reading shows empty
        AppRun.server().state.attr("smart_circuit_breaker_ty630_1_2").remove("temp");
        Activity breakers = breakers();
        ((TabLayout) breakers.findViewById(R.id.drarerio_tab)).getTabAt(2).select();
        // Lets the tab switch settle before polling the third breaker's chart.
        AppRun.idle(0);
        // A count of 0: this breaker has no energy points, yet the chart data must exist.
        energy(breakers, 0);
        // A breaker without readings shows "0V" for voltage, and only the unit for its missing
        // temperature.
        assertEquals("0V", text(page(breakers, 2), R.id.tv_dy));
        assertEquals("℃", text(page(breakers, 2), R.id.tv_wd));
    }
}

/*
 * Checks that NoScrollGridView measures tall enough for every row instead of staying within the
 * height it is offered.
 */
package org.gallevio.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoScrollGridViewTest
{
    @Test
    public void measuresToAllItsRows()
    {
        final Context context = RuntimeEnvironment.getApplication();
        NoScrollGridView grid = new NoScrollGridView(context);
        grid.setNumColumns(2);
        // Ten cells of 40 px in two columns: five rows, 200 px.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, Collections.nCopies(10, ""))
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // Each call returns a fresh cell 40 px tall, so measurement does not depend on
                // recycled views.
                View cell = new View(context);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return cell;
            }
        });
        // The width is exactly 200 but the height at most 100; the assert expects the full 200 px
        // of rows, above the offered 100.
        grid.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST));
        assertEquals(200, grid.getMeasuredHeight());
    }
}

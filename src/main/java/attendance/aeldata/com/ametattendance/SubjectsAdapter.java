/*
 * Binds each EntryModel in the list given to the constructor to a row inflated from
 * attendence_teacherssubjects_adapter, filling text views with its course, batch, year, group,
 * semester, subject and methodCheck values. Batch, group and methodCheck each also control a pair
 * of views: the value view and a companion view held in textView9, textView14 or textView17.
 * Visibility is set in both branches because RecyclerView reuses holders, and a reused row would
 * otherwise keep the state of an earlier item.
 */
package attendance.aeldata.com.ametattendance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import attendance.aeldata.com.ametattendance.entry.EntryModel;

import java.util.List;

public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.MyViewHolder> {

    /**
     * Stored as given, not copied; a null list makes getItemCount report zero rows.
     */
    private List<EntryModel> entryModels;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * All ten views are looked up once when the holder is created, so binding only sets text
         * and visibility.
         */
        public TextView course, batch, year, groupno, semester, subject,textView9,textView14,textView17,tv_electiveType;

        public MyViewHolder(View view) {
            super(view);
            textView9  = view.findViewById(R.id.textView9);
            textView14  = view.findViewById(R.id.textView14);
            textView17  = view.findViewById(R.id.textView17);
            tv_electiveType  = view.findViewById(R.id.tv_electiveType);
            course = view.findViewById(R.id.tv_subject_course);
            batch = view.findViewById(R.id.tv_subject_batch);
            year = view.findViewById(R.id.tv_subject_year);
            groupno = view.findViewById(R.id.tv_subject_group);
            semester = view.findViewById(R.id.tv_subject_semester);
            subject = view.findViewById(R.id.tv_subject_subjectname);
        }
    }


    public SubjectsAdapter(List<EntryModel> entryModels) {
        this.entryModels = entryModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent supplies only the
        // layout parameters.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attendence_teacherssubjects_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EntryModel entryModel = entryModels.get(position);
        holder.batch.setText(entryModel.batch);
        // batch must be non-null, or isEmpty throws. When it is empty, batch and textView9 are
        // hidden together, else both are shown again, as the row's view may be a reused one.
        if(entryModel.batch.isEmpty()){
            holder.batch.setVisibility(View.GONE);
            holder.textView9.setVisibility(View.GONE);
        }else{
            holder.batch.setVisibility(View.VISIBLE);
            holder.textView9.setVisibility(View.VISIBLE);
        }
        holder.groupno.setText(entryModel.group);
        // The same rule as for batch: group must be non-null, and when it is empty it is hidden
        // along with textView14.
        if(entryModel.group.isEmpty()){
            holder.groupno.setVisibility(View.GONE);
            holder.textView14.setVisibility(View.GONE);
        }else{
            holder.groupno.setVisibility(View.VISIBLE);
            holder.textView14.setVisibility(View.VISIBLE);
        }
        holder.course.setText(entryModel.course);
        holder.year.setText(entryModel.year);
        holder.semester.setText(entryModel.semester);
        holder.subject.setText(entryModel.subject);
        holder.tv_electiveType.setText(entryModel.methodCheck);
        // A methodCheck of "general", in any case, hides the type and textView17; any other value,
        // for example "Elective", shows both. A null methodCheck makes equalsIgnoreCase throw.
        if(entryModel.methodCheck.equalsIgnoreCase("general")){
            holder.tv_electiveType.setVisibility(View.GONE);
            holder.textView17.setVisibility(View.GONE);
        }else{
            holder.tv_electiveType.setVisibility(View.VISIBLE);
            holder.textView17.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers a response whose body was null.
        return entryModels == null?0:entryModels.size();
    }

}

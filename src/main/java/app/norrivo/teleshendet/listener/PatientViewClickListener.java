package app.norrivo.teleshendet.listener;

import com.example.GetMyContactsQuery;

/**
 * A tap on a patient row: the patient, its id and its adapter position.
 */
public interface PatientViewClickListener {
    void onItemClick(GetMyContactsQuery.Node patient, int id, int position);
}

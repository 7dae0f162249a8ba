/*
 * Converts a data-layer TrainingResponseEntity into a domain TrainingResponse. It copies the
 * success flag and maps each TrainingEntity, in order, through the injected TrainingEntityMapper.
 */
package unnamed;

import com.data.entities.TrainingEntity;
import com.data.entities.TrainingResponseEntity;
import com.domain.models.Training;
import com.domain.models.TrainingResponse;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TrainingResponseMapper {
    public final TrainingEntityMapper trainingMapper;

    public TrainingResponse map(TrainingResponseEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean success = item.getSuccess();
        Iterable data = item.getData();
        // The list is presized to the source's size when data is a Collection and to 10 otherwise;
        // for example, 3 entities give capacity 3.
        ArrayList<Training> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
        for (Object element : data) {
            // Each element is cast to TrainingEntity, so an element of another type throws
            // ClassCastException.
            TrainingEntity entity = (TrainingEntity) element;
            destination.add(trainingMapper.map(entity));
        }
        return new TrainingResponse(success, destination);
    }

    public TrainingResponseMapper(TrainingEntityMapper trainingMapper) {
        Intrinsics.checkNotNullParameter(trainingMapper, "trainingMapper");
        this.trainingMapper = trainingMapper;
    }
}

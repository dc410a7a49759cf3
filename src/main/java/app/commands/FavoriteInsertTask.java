/*
 * Builds one CommandEntity from names[index] under the given category name, with selected set to
 * 0, and inserts it through the activity's repository. The insert itself runs as a
 * CommandRepository.InsertTask, so this runnable only builds the entity and starts that task.
 */
package app.commands;

import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;

import app.data.CommandEntity;
import app.data.CommandRepository;

public final class FavoriteInsertTask implements Runnable {

    public final CategoryDetailsActivity.PopulateTask host;
    public final String name;
    public final String[] names;
    public final int index;

    @Override
    public final void run() {
        CategoryDetailsActivity.PopulateTask task = this.host;
        String name  = this.name;
        String[] names = this.names;
        int  index     = this.index;

        CommandEntity commandEntity = new CommandEntity();
        commandEntity.category = name;
        // index must lie within names, or this throws ArrayIndexOutOfBoundsException before
        // anything is inserted.
        commandEntity.command = names[index].toString();
        commandEntity.selected = 0;

        CommandRepository database = task.activity.repository;
        new CommandRepository.InsertTask(database.commandDao).execute(new CommandEntity[]{commandEntity});
    }

    public FavoriteInsertTask(CategoryDetailsActivity.PopulateTask populateTask, String str, String[] strArr, int i) {
        this.host  = populateTask;
        this.name  = str;
        this.names = strArr;
        this.index = i;
    }
}

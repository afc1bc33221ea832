/*
 * Lazily created singleton TaskRunner that forwards every call to a replaceable delegate, a
 * BasicTaskRunner by default.
 */
package executor;

import java.util.concurrent.Executor;

import tasks.TaskRunner;

public class TaskExecutor extends TaskRunner {
   /**
    * Looks up the singleton's delegate on each call, so a delegate swapped later also receives
    * work sent through this executor.
    */
   public static final Executor executor = new Executor() {
      @Override
      public void execute(Runnable runnable) {
         TaskExecutor.getInstance().delegate.execute(runnable);
      }
   };
   /**
    * volatile makes a fully built instance visible to threads that skip the lock in getInstance.
    */
   public static volatile TaskExecutor instance;
   public TaskRunner delegate = new BasicTaskRunner();

   public static TaskExecutor getInstance() {
      if(instance != null) {
         return instance;
      } else {
         // The second null check under the lock stops two racing threads from each creating an
         // instance.
         synchronized(TaskExecutor.class) {
            if(instance == null) {
               instance = new TaskExecutor();
            }

            return instance;
         }
      }
   }

   @Override
   public boolean isReady() {
      return this.delegate.isReady();
   }

   @Override
   public void post(Runnable runnable) {
      this.delegate.post(runnable);
   }

   @Override
   public void execute(Runnable runnable) {
      this.delegate.execute(runnable);
   }
}

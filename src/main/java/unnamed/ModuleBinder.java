/*
 * Records each configuration call as an element appended to a list that a binder and its
 * fixed-source children share, so later code reads one ordered list. Fixed-source binders share
 * the parent's list and installed-module set. Private binders use the list of a PrivateElementSet
 * recorded in their parent and keep their own installed-module set. getSource decides each
 * element's source: root and private binders ask a SourceProvider, and fixed-source binders use
 * the object they were given.
 */
package unnamed;

import com.google.inject.Binder;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;
import java.util.Set;

class ModuleBinder implements Binder, com.google.inject.cv {

  private final com.google.inject.cn injector;

  /**
   * Modules already installed through this binder.
   */
  private final Set<com.google.inject.bv> installedModules;

  /**
   * The list that recorded elements are added to.
   */
  final List<SourcedElement> elements;

  /**
   * Fixed source of new elements, used when there is no source provider.
   */
  private final Object source;

  /**
   * Supplies the source of new elements; null in binders created with a fixed source.
   */
  private final SourceProvider sourceProvider;

  /**
   * Binder from which the current private binder was created, or {@code null}.
   */
  private final ModuleBinder parent;

  /**
   * Elements of the enclosing private binder, or {@code null} for a standard binder.
   */
  private final PrivateElementSet privateElements;

  ModuleBinder(com.google.inject.cn injector, byte tag) {
    this(injector);
  }

  /**
   * Constructs the root binder.
   */
  private ModuleBinder(com.google.inject.cn injector) {
    this.injector = injector;
    this.installedModules = SetFactory.newSet();
    this.elements = ListFactory.newList();
    this.source = null;
    // The provider skips the listed binder and builder classes when it determines a source.
    this.sourceProvider = SourceProvider.DEFAULT.plusSkippedClasses(
        ModuleBindingCollector.class, ModuleBinder.class, com.google.inject.az.class,
        ConstantBindingBuilder.class, BindingBuilderBase.class, KeyBindingBuilder.class);
    this.parent = null;
    this.privateElements = null; // nullable
  }

  /**
   * Creates a binder that shares state with {@code parent}.
   */
  private ModuleBinder(ModuleBinder parent, Object source) {
    // A null source would make getSource return null, since sourceProvider is null here.
    ArgumentChecks.checkArgument(source != null);

    this.injector = parent.injector;
    // Sharing this set means a module installed through a fixed-source binder also counts as
    // installed for the parent.
    this.installedModules = parent.installedModules;
    this.elements = parent.elements;
    this.source = source;
    this.sourceProvider = null;
    // Takes over the original's parent link rather than pointing at the original, so the
    // private-binder chain stays unchanged.
    this.parent = parent.parent;
    this.privateElements = parent.privateElements;
  }

  /** Creates a private child binder that shares state with {@code parent}. */
  private ModuleBinder(ModuleBinder parent, PrivateElementSet privateElements) {
    this.injector = parent.injector;
    // A fresh set lets a module that is already installed outside be installed again inside this
    // private binder.
    this.installedModules = SetFactory.newSet();
    this.elements = privateElements.getElements();
    this.privateElements = privateElements;
    this.source = parent.source;
    this.sourceProvider = parent.sourceProvider;
    this.parent = parent;
  }

  @Override
	public final void a(Class<? extends Annotation> annotationType, com.google.inject.cb scope) {
		elements.add(new ScopeBinding(getSource(), annotationType, scope));
	}

  @Override
	public final void a(Object instance) {
		// The type comes from the runtime class; a null instance throws NullPointerException.
		addInstanceBinding(com.google.inject.ch.b((Class<Object>) instance.getClass()), instance);
	}
	
	private <T> void addInstanceBinding(com.google.inject.ch<T> type, T instance) {
		elements.add(new InstanceBinding(getSource(), type, instance));
	}

  @Override
	public final <T> com.google.inject.ax<T> b(com.google.inject.ch<T> type) {
		TypeLookup<T> bindingBuilder = new TypeLookup<T>(getSource(), type);
		elements.add(bindingBuilder);		
		return bindingBuilder.getResult();
	}

    @Override
	public final <T> com.google.inject.ax<T> c(Class<T> type) {
		com.google.inject.ch<T> typeLiteral = com.google.inject.ch.b(type);
		return b(typeLiteral);
	}

    @Override
	public final void a(Matcher2<? super com.google.inject.ch<?>> matcher, BindingRegistry replacement) {
		elements.add(new ResolvedBinding(getSource(), replacement, matcher));
	}

    @Override
	public final void a(Class<?>... typesInNeedOfInjection) {
		// Each class becomes its own element, in array order; an empty array records nothing.
		for (Class<?> type : typesInNeedOfInjection) {
		    final Class<?> theType = type;
			TypeInjectionSource source = new TypeInjectionSource(getSource(), theType);
			elements.add(source);
		}
	}

    @Override
	public final void a(com.google.inject.bv installatee) {
		// add returns false for a module equal to one already installed, so duplicates are skipped
		// silently.
		if (installedModules.add(installatee)) {			
			Binder binder;
			// Instances of ad are configured inside a new private binder, which is recorded here
			// as a PrivateElementSet element.
			if (installatee instanceof com.google.inject.ad) {
				binder = a();
			}else{
				binder = this;
			}
			try {
				installatee.a(binder);
			} catch (RuntimeException e) {
				// Failures carried by the exception become elements; otherwise the exception
				// itself is recorded through a(Throwable).
				Collection<Failure> messages = BindingErrors.messagesOf(e);
				if (!messages.isEmpty()) {
					elements.addAll(messages);
				} else {
					a(e);
				}
			}
			
			// Runs after configure even when configure threw, on the same binder that configured
			// the module.
			binder.a(ReflectiveModule.wrap(installatee));
		}
	}

    @Override
	public final com.google.inject.cn d() {
		return injector;
	}

    @Override
	public final void a(String message, Object... arguments) {
		elements.add(new Failure(getSource(), BindingErrors.format(message, arguments)));
	}

    @Override
	public final void a(Throwable t) {
		String message = "An exception was caught and reported. Message: " + t.getMessage();
		// The source is wrapped in a SourceList, and the exception is kept with the failure.
		elements.add(new Failure(SourceList.of(getSource()), message, t));
	}
	@Override
	public final void a(Failure failure) {
		elements.add(failure);
		
	}

    private <T> AnnotatedTargetBindingBuilder<T> createProvider(com.google.inject.at<T> key) {
		return new KeyBindingBuilder<T>(this, elements,getSource(), key);
			
	}

    @Override
	public final <T> AnnotatedTargetBindingBuilder<T> a(com.google.inject.ch<T> type) {
		return createProvider(com.google.inject.at.a(type));
	}

    @Override
	public final <T> AnnotatedTargetBindingBuilder<T> a(Class<T> type) {
		return createProvider(com.google.inject.at.a(type));
	}

    @Override
	public final AnnotatedConstantBuilder c() {
		return new ConstantBindingBuilder<>(this, elements, getSource());
	}

    @Override
	public final <T> com.google.inject.co<T> a(com.google.inject.at<T> typeLiteral) {
		BindingHolder<T> boundProvider = new BindingHolder<T>(getSource(), typeLiteral);
		elements.add(boundProvider);
		return boundProvider.getReference();
	}

    @Override
	public final <T> com.google.inject.co<T> b(Class<T> type) {
		return a(com.google.inject.at.a(type));
	}

    @Override
	public final void a(Matcher2<? super com.google.inject.ch<?>> typeMatcher,
			TypeEncounterListener listener) {
		elements.add(new ListenerBinding(getSource(), typeMatcher, listener));
	}
	
	private ModuleBinder newWithSource(Object source) {
		return new ModuleBinder(this, source);
	}
		
    @Override
	public final com.google.inject.cv a() {
		// The set is recorded in this binder's list before the child exists, so its place in the
		// order is fixed at creation.
		final PrivateElementSet privateElements = new PrivateElementSet(getSource());
		elements.add(privateElements);
	    final com.google.inject.cv ret = new ModuleBinder(this, privateElements);
		return ret;			
	}

    @Override
	public final void b(com.google.inject.at<?> key) {
		exposeKey(key);
	}

	private <T> AnnotatableElement exposeKey(com.google.inject.at<T> key) {
	    final AnnotatableElement ret;
		// A standard binder records an error and returns an ErrorElementBuilder instead of null.
		if (privateElements == null) {
			a("Cannot expose %s on a standard binder. "
			    + "Exposed bindings are only applicable to private binders.", key);
			ret = new ErrorElementBuilder(this);
		}else{
			AnnotatedElementBuilder<T> builder = new AnnotatedElementBuilder<T>(this, getSource(), key);
			// Added to the private set's exposed entries.
			privateElements.addExposed(builder);
			ret = builder;
		}	
		return ret; 
	}
	
    private Object getSource() {
		// Root and private binders compute a fresh source on each call.
		return sourceProvider != null ? sourceProvider.get() : source;
	}
	
    @Override
	public String toString() {
		return "Binder";		
	}

	@Override
	public final Binder b(Object source) {
		return newWithSource(source);		
	}

	@Override
	public final TargetBindingBuilder c(com.google.inject.at key) {
		return createProvider(key);
	}

}
